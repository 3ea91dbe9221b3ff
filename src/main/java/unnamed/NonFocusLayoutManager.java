package unnamed;

import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/** Layout manager class only used to prevent scroll-to-focus requests. */
final class NonFocusLayoutManager extends LinearLayoutManager {
  public NonFocusLayoutManager() {
    super(null, 1, false);
  }

  /**
   * Always returns false and never scrolls, whatever the child or rectangle.
   */
  @Override
  public final boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
      boolean immediate, boolean focusedChildVisible) {
    // Do not scroll a child into view when it requests it.
    return false;
  }
}
