package unnamed;

import android.content.Context;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Touch callback of the bias word list: rows can't be moved, and a row swiped either way is handed to the swipe handler. */
public final class ItemTouchCallback extends ItemTouchHelper.SimpleCallback {
  public final Context context;
  private final ItemSwipeHandler handler;

  public ItemTouchCallback(Context context, ItemSwipeHandler handler) {
    super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    this.context = context;
    this.handler = handler;
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    // Built with no drag directions, so rows are never dragged and keep their order.
    return false;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    handler.onSwiped(viewHolder);
  }
}
