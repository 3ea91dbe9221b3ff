/*
 * Animates the activity window's screen brightness toward a dimmed or restored level for a
 * DimScreenController. run() reads the current brightness and picks the end value and duration
 * from the controller's dimmed field. It returns early when no change is needed. Otherwise it
 * logs, replaces the controller's animator with a new one and starts it, with an end listener that
 * runs a ScreenDimAction.
 */
package unnamed;

import org.joda.time.Duration;
import android.animation.ValueAnimator;
import com.google.common.flogger.GoogleLogger;

public final class ScreenBrightnessRunnable implements Runnable {
    public final DimScreenController controller;
    public final float targetBrightness;

    public final boolean dimming;

    public ScreenBrightnessRunnable(DimScreenController controller, float targetBrightness, boolean dimming) {
        this.controller = controller;
        this.targetBrightness = targetBrightness;
        this.dimming = dimming;
    }

    @Override
    public void run() {
        // Get the current screen brightness and determine the target brightness based on whether the screen is dimmed or not
        final float currentBrightness = controller.activity.getWindow().getAttributes().screenBrightness;
        // A reading of -1 is treated as already being at targetBrightness. For example, with -1
        // and 0.8 while not dimmed, start and target are both 0.8, so run() returns without
        // animating.
        final float startBrightness = currentBrightness == -1 ? targetBrightness : currentBrightness;
        final boolean dimmed = controller.dimmed;
        final float targetValue = dimmed ? 0.01F : targetBrightness;
        // Dimming ramps down to 0.01 over RESTORE_DELAY, while restoring uses a zero-length
        // animation.
        final Duration wait = dimmed ? DimScreenController.RESTORE_DELAY : Duration.ZERO;

        if (startBrightness == targetValue) {
            return;
        }

        // dimming only feeds the log message; the target value comes from controller.dimmed.
        boolean c = dimming;
        ((GoogleLogger.Api) ((GoogleLogger.Api) DimScreenController.logger.atInfo())
                .withInjectedLogSite(
                        "com/google/audio/hearing/visualization/accessibility/scribe/DimScreenController",
                        "setScreenDimming",
                        122,
                        "DimScreenController.java")).log("Currently screen dimming: %b", c);

        ScreenDimAction endAction = new ScreenDimAction(controller, 9);
        // Stop a running brightness animation before starting a new one
        ValueAnimator previousAnimator = controller.brightnessAnimator;
        // The field is overwritten below, so the old animator is cancelled first rather than left
        // running without a reference.
        if (previousAnimator != null) {
            previousAnimator.cancel();
        }

        // Create a new ValueAnimator for the screen brightness change
        controller.brightnessAnimator = new ValueAnimator().setDuration(wait.getMillis());
        controller.brightnessAnimator.setFloatValues(startBrightness, targetValue);
        controller.brightnessAnimator.addUpdateListener(new ControllerUpdateListener(controller, 11, null));
        controller.brightnessAnimator.addListener(new RunnableAnimatorListener(endAction));
        controller.brightnessAnimator.start();
    }
}
