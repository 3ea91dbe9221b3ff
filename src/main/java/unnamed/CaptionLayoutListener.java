package unnamed;

import android.view.ViewTreeObserver;

/**
 * Layout listener of a TextLineController's caption list: after each layout the list's scroll
 * step follows its height again (see SnapRecyclerView.updateScrollStep).
 */
public final class CaptionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final SnapRecyclerView recycler;
  public final TextFlowAdapter adapter;

  public CaptionLayoutListener(SnapRecyclerView recycler, TextFlowAdapter adapter) {
    this.recycler = recycler;
    this.adapter = adapter;
  }

  @Override
  public void onGlobalLayout() {
    recycler.updateScrollStep();
  }
}
