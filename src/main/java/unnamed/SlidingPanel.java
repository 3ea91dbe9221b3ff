package unnamed;

import android.view.Gravity;
import android.view.View;

/** Slides a panel view out of sight toward one edge, then hides it (GONE) and resets its offset. */
public final class SlidingPanel {
  private final View view;

  public SlidingPanel(View view) {
    this.view = view;
  }

  /** gravity is Gravity.BOTTOM (80) or Gravity.TOP (48); any other value slides it down. */
  public void slideOut(int gravity) {
    if (view == null) {
      return;
    }
    float distance = gravity == Gravity.TOP ? -view.getHeight() : view.getHeight();
    view.animate()
        .translationY(distance)
        .withEndAction(
            () -> {
              view.setVisibility(View.GONE);
              view.setTranslationY(0f);
            });
  }
}
