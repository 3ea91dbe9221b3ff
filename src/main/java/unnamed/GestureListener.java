package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {
  final ScrollableTextView owner;
  /** For the caption views (SnapRecyclerView, DualDisplayView): whose caption callbacks get the gestures. */
  final Object captionHost;

  @Override
  public final void onLongPress(MotionEvent e) {
    if (owner == null) {
      SurveyLifecycleCallbacks callbacks = captionCallbacks();
      if (callbacks != null) {
        callbacks.onLongPressed();
      }
      return;
    }
    // A long press requests pause. This throws if the owner's listener was never set.
    owner.listener.onPauseRequested();
  }

  @Override
  public final boolean onSingleTapUp(MotionEvent e) {
    if (owner == null) {
      SurveyLifecycleCallbacks callbacks = captionCallbacks();
      if (callbacks != null) {
        callbacks.onTapped();
      }
      return false;
    }
    SelectionListener2 listener = owner.listener;

    listener.onClearRequested();
    // Returning false leaves the tap unconsumed.
    return false;
  }

  public GestureListener(ScrollableTextView scrollableTextView) {
    this.owner = scrollableTextView;
    this.captionHost = null;
  }

  /** Gestures on the list go to its listener, which may still be unset. */
  public GestureListener(SnapRecyclerView snapRecyclerView) {
    this.owner = null;
    this.captionHost = snapRecyclerView;
  }

  /** Gestures on the dual display view go to the view itself. */
  public GestureListener(DualDisplayView dualDisplayView) {
    this.owner = null;
    this.captionHost = dualDisplayView;
  }

  private SurveyLifecycleCallbacks captionCallbacks() {
    if (captionHost instanceof SnapRecyclerView) {
      return ((SnapRecyclerView) captionHost).listener;
    }
    return (SurveyLifecycleCallbacks) captionHost;
  }
}
