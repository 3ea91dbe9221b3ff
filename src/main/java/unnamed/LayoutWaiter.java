package unnamed;

import android.view.View;

/** Runs an action once a view has gone through its next layout pass. */
public final class LayoutWaiter {

  /** Posts nothing: the action runs from the view's next layout callback, once. */
  public static void runAfterLayout(View view, Runnable action) {
    view.addOnLayoutChangeListener(
        new View.OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(
              View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
              int oldRight, int oldBottom) {
            v.removeOnLayoutChangeListener(this);
            action.run();
          }
        });
    view.requestLayout();
  }

  private LayoutWaiter() {}
}
