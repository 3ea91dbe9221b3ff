/*
 * Watches every touch passing through this layout to detect a downward swipe between press and
 * release. The swipe is measured in raw screen coordinates. If no child has asked to keep the
 * gesture and the drop exceeds the listener's scroll offset, it runs the listener's dismiss
 * action. It then slides the panel out and turns the release into a cancel for children.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.SignboardController;
import unnamed.SwipeListener;

/** Detects swipe down gestures. */
public class TypeBackContainerLayout extends ConstraintLayout {

  /**
   * Cast to SignboardController on release, so any other SwipeListener type fails there.
   */
  public SwipeListener swipeListener;

  private float touchDownY = -1f;
  private boolean interceptDisallowed = false;

  public TypeBackContainerLayout(Context context) {
    super(context);
  }

  public TypeBackContainerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TypeBackContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final boolean dispatchTouchEvent(MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // Raw coordinates stay stable even if this layout moves during the gesture.
        touchDownY = ev.getRawY();
        interceptDisallowed = false;
        super.dispatchTouchEvent(ev);
        // Returning true keeps later events of the gesture coming here even when no child takes
        // the press.
        return true;
      case MotionEvent.ACTION_UP:
        if (!interceptDisallowed
            && touchDownY != -1f
            && swipeListener != null) {
          float distanceY = ev.getRawY() - touchDownY;
          SignboardController signboardController = (SignboardController) swipeListener;
          Runnable dismissRunnable = signboardController.dismissAction;
          // With an offset of 50, a press at y 300 released at 380 moves 80, which is enough to
          // dismiss.
          if (dismissRunnable != null && distanceY > signboardController.scrollOffset) {
            dismissRunnable.run();
            signboardController.panel.slideOut(80);
            // Children receive a cancel instead of a release, so no click fires on the view under
            // the finger.
            ev.setAction(MotionEvent.ACTION_CANCEL);
          }
        }
        touchDownY = -1f;
        super.dispatchTouchEvent(ev);
        return true;
      case MotionEvent.ACTION_CANCEL:
        touchDownY = -1f;
        super.dispatchTouchEvent(ev);
        return true;
      default:
        return super.dispatchTouchEvent(ev);
    }
  }

  @Override
  public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    super.requestDisallowInterceptTouchEvent(disallowIntercept);
    // A child that claims the gesture, such as a scrolling view, blocks swipe dismissal until the
    // next press.
    interceptDisallowed = disallowIntercept;
  }
}
