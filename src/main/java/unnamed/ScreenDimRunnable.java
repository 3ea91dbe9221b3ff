/*
 * Animates the window brightness from its current level toward the target that the controller's
 * dimmed flag selects.
 */
package unnamed;

import org.joda.time.Duration;

import android.animation.ValueAnimator;

public final class ScreenDimRunnable implements Runnable {
  public final DimScreenController controller;
  public final float targetBrightness;
  public final boolean dimming;

  public ScreenDimRunnable(DimScreenController dimScreenController, float targetBrightness, boolean dim) {
    this.controller = dimScreenController;
    this.targetBrightness = targetBrightness;
    this.dimming = dim;
  }

  @Override
  public final void run() {
    DimScreenController controller = this.controller;
    float brightness = controller.activity.getWindow().getAttributes().screenBrightness;
    // A value of -1 means the window follows the system level, so the system brightness captured
    // at scheduling time is used as the start.
    if (brightness == -1.0F) {
      brightness = targetBrightness;
    }
    boolean dimmed = controller.dimmed;
    // The target is read from the controller at run time: 0.01 when dimmed, otherwise the system
    // level. When dimmed, this gives a 5 s fade to 0.01; when undimmed, the change takes zero
    // time.
    float dimmedBrightness = dimmed == true ? 0.01F : targetBrightness;
    Duration delay = dimmed ? DimScreenController.RESTORE_DELAY : Duration.ZERO;
    if (brightness == dimmedBrightness) {
      return;
    }
    DimScreenController.logger.atInfo().withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/DimScreenController", "setScreenDimming", 121, "DimScreenController.java").log("Currently screen dimming: %b", dimming);
    DispatchRunnable2 runnable = new DispatchRunnable2(controller, 5);
    ValueAnimator animator = controller.brightnessAnimator;
    if (animator != null) {
      // Cancelling the old animator ends it, so its end action still runs before the new animator
      // starts.
      animator.cancel();
    }
    controller.brightnessAnimator = new ValueAnimator().setDuration(delay.getMillis());
    controller.brightnessAnimator.setFloatValues(brightness, dimmedBrightness);
    controller.brightnessAnimator.addUpdateListener(new IndexedUpdateListener(controller, 17));
    controller.brightnessAnimator.addListener(new RunnableAnimatorListener(runnable));
    controller.brightnessAnimator.start();
  }
}
