package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.bias.BiasWordListItem;

/** Swiping a bias word row away deletes that word from the fragment's list. */
public final class ItemSwipeHandler {
  public final BiasWordListFragment fragment;

  public ItemSwipeHandler(BiasWordListFragment fragment, Object unused) {
    this.fragment = fragment;
  }

  public void onSwiped(RecyclerView.ViewHolder holder) {
    View row = holder.itemView;
    if (row instanceof BiasWordListItem && ((BiasWordListItem) row).biasWord != null) {
      fragment.deleteSelected(((BiasWordListItem) row).biasWord);
    }
  }
}
