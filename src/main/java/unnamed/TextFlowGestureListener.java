package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Turns taps, long presses and upward flings on the list into listener events. */
final class TextFlowGestureListener extends GestureDetector.SimpleOnGestureListener {

  final TextFlowRecyclerView recycler;
  boolean wasScrollable;

  public TextFlowGestureListener(TextFlowRecyclerView recycler) {
    this.recycler = recycler;
  }

  @Override
  public final boolean onDown(MotionEvent e) {
    // Remember whether the list was near the end when the gesture began.
    wasScrollable = recycler.isNearEnd();
    // Returning false leaves the down event unconsumed by this listener.
    return false;
  }

  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    // Report a fast upward fling that started near the end of the list.
    SelectionListener2 pageListener = recycler.pageListener;
    if (pageListener != null
        && wasScrollable
        && velocityY < -recycler.config.flingThreshold) {
      pageListener.onSwipeUp();
    }

    // This always returns false, even after a swipe has been reported.
    return false;
  }

  @Override
  public final void onLongPress(MotionEvent e) {
    SelectionListener2 pageListener = recycler.pageListener;
    if (pageListener != null) {
      pageListener.onPauseRequested();
    }
  }

  @Override
  public final boolean onSingleTapUp(MotionEvent e) {
    float x = e.getX();
    float y = e.getY();

    // Find the topmost child under the tap, taking translation into account.
    View hitView = null;
    for (int index = recycler.getChildCount() - 1; index >= 0; index--) {
      View child = recycler.getChildAt(index);
      float translationX = child.getTranslationX();
      float translationY = child.getTranslationY();
      // The bounds are inclusive, so a tap on an edge shared by two children hits the later one.
      if (x >= child.getLeft() + translationX
          && x <= child.getRight() + translationX
          && y >= child.getTop() + translationY
          && y <= child.getBottom() + translationY) {
        hitView = child;
        break;
      }
    }

    // If the tap hits a view that handles the click, it is done; otherwise clear the focused item.
    if (hitView != null && hitView.performClick()) {
      return true;
    }

    SelectionListener2 pageListener = recycler.pageListener;
    if (pageListener != null) {
      // A tap that hits no child, or a child that does not handle the click, clears the focused
      // item. It counts as consumed only when a listener exists.
      pageListener.onClearRequested();
      return true;
    }

    return false;
  }
}
