/*
 * Turns loudness messages into radii for MainActivity's loudness circle. A message with what 1
 * carries an instantaneous and a background level, and each is scaled with AppUtils.toScaledGain.
 * Both radii are then placed between a fixed minimum radius and the circle view's measured width.
 * Messages with any other code are ignored.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

import java.util.Objects;

public final class LoudnessHandler extends WeakGetterHandler {
    private final double circleRadius;

    public LoudnessHandler(MainActivity activity) {
        super(activity);
        // Two specific Build.MODEL values get a different dimension resource for the minimum
        // radius; every other device uses the second one.
        if (Objects.equals(Build.MODEL, "Pixel 4") || Objects.equals(Build.MODEL, "Pixel 4 XL")) {
            this.circleRadius = activity.getResources().getDimension(2131165311);
        } else {
            this.circleRadius = activity.getResources().getDimension(2131165310);
        }
    }

    @Override
    protected final void handleTargetMessage(Message message, Object object) {
        MainActivity activity = (MainActivity) object;
        if (message.what != 1) {
            return;
        }
        Bundle data = message.getData();
        float loudness = data.getFloat("instantaneousLevel");
        float averageLoudness = data.getFloat("backgroundLevel");
        double deviceWidth = activity.loudnessCircle.measuredWidth;
        double i = this.circleRadius;
        double scaledAverageLoudness = AppUtils.toScaledGain(averageLoudness);
        double scaledLoudness = AppUtils.toScaledGain(loudness);

        // Each scaled level stretches across the span from circleRadius to the measured width.
        // With width 400, circleRadius 100 and scaled values 0.25 and 0.5, innerRadius is 175 and
        // outerRadius 250.
        double scaledLoudness2 = scaledLoudness * (deviceWidth - i);
        activity.loudnessCircle.innerRadius = (float) (i + (scaledAverageLoudness * (deviceWidth - i)));
        activity.loudnessCircle.outerRadius = (float) (i + scaledLoudness2);
        // Both invalidate and requestLayout are called, so the new radii are redrawn and
        // remeasured.
        activity.loudnessCircle.invalidate();
        activity.loudnessCircle.requestLayout();
    }
}
