package unnamed;

import android.view.View;

/** Saves the height of a laid out item view once, then removes itself. */
final class HeightCaptureListener implements View.OnLayoutChangeListener {
  final View view;
  final int position;
  final ViewInitializer owner;
  /** Where the height goes when given directly (a SnapRecyclerView's, through ItemBinder). */
  final android.util.SparseIntArray heights;

  public HeightCaptureListener(ViewInitializer owner, View view, int position) {
    this.view = view;
    this.position = position;
    this.owner = owner;
    this.heights = null;
  }

  public HeightCaptureListener(android.util.SparseIntArray heights, View view, int position) {
    this.view = view;
    this.position = position;
    this.owner = null;
    this.heights = heights;
  }

  @Override
  public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    View view = this.view;
    // A zero height is not saved, and this listener does not retry because it removes itself
    // regardless.
    if (view.getHeight() != 0) {
      int position = this.position;
      int height = view.getHeight();
      (heights != null ? heights : ((TextFlowRecyclerView) owner.target).itemHeights).put(position, height);
    }

    // The listener removes itself after its first layout change.
    view.removeOnLayoutChangeListener(this);
  }
}
