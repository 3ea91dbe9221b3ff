package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {
  final ScrollableTextView owner;

  @Override
  public final void onLongPress(MotionEvent e) {
    // A long press requests pause. This throws if the owner's listener was never set.
    owner.listener.onPauseRequested();
  }

  @Override
  public final boolean onSingleTapUp(MotionEvent e) {
    SelectionListener2 listener = owner.listener;

    listener.onClearRequested();
    // Returning false leaves the tap unconsumed.
    return false;
  }

  public GestureListener(ScrollableTextView scrollableTextView) {
    this.owner = scrollableTextView;
  }
}
