package unnamed;

import android.os.VibrationEffect;
import android.view.View;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinPlaySoundDialogActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.DemoActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineView;

/**
 * Click listeners picked by kind; the owner's type follows the kind.
 *
 * <ul>
 *   <li>7, 8, 9: DolphinPlaySoundDialogActivity's audio toggle, start-feedback and cancel buttons.
 *       Starting feedback sends the feedback intent (which also closes the dialog); cancel closes
 *       the dialog.
 *   <li>10 to 14: DemoActivity's skip, first start, start, next and finish buttons. Start runs
 *       the demo alert; next shows the following step; skip and finish leave the demo.
 *   <li>18, 19, 20: TimelineActivity's left arrow, right arrow and go buttons. The arrows move to
 *       the previous or next stored sound; go returns to now.
 * </ul>
 */
public final class ClickAction implements View.OnClickListener {
    private final int kind;
    public final Object owner;

    public ClickAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8:
                ((DolphinPlaySoundDialogActivity) owner).sendFeedbackIntent();
                return;
            case 9:
                ((DolphinPlaySoundDialogActivity) owner).closeDialog();
                return;
            case 7:
                // The toggle's own listener has already started or stopped the clip; the tree
                // shows nothing more for this click.
                return;
            case 11:
            case 12: {
                // Start plays out an alert as the service gives one: the start button hides, the
                // phone vibrates for the intro length, and after the step length the next step
                // (the sound shown as detected) follows with its button.
                DemoActivity activity = (DemoActivity) owner;
                activity.setButtonVisibility(View.GONE);
                VibrationHelper vibration = activity.vibrationHelper;
                if (vibration.vibrator != null) {
                    vibration.vibrator.vibrate(VibrationEffect.createOneShot(
                            vibration.config.duration.toMillis(), VibrationEffect.DEFAULT_AMPLITUDE));
                }
                activity.handler.postDelayed(() -> {
                    activity.setButtonVisibility(View.VISIBLE);
                    activity.showStep(1);
                }, DemoActivity.stepDuration.toMillis());
                return;
            }
            case 10:
            case 14:
                ((DemoActivity) owner).finish();
                return;
            case 13: {
                DemoActivity activity = (DemoActivity) owner;
                activity.showStep(activity.currentStep + 1);
                return;
            }
            case 18:
                seekToNeighbour((TimelineActivity) owner, true);
                return;
            case 19:
                seekToNeighbour((TimelineActivity) owner, false);
                return;
            case 20:
                // Back to now: a null target ends in live mode.
                ((TimelineActivity) owner).timelineView.seekTo(null);
                return;
            default:
                return;
        }
    }

    /**
     * Moves the timeline to the start of the nearest stored event before (or after) the time at
     * its center line; with none on that side it stays where it is.
     */
    private static void seekToNeighbour(TimelineActivity activity, boolean earlier) {
        TimelineView view = activity.timelineView;
        Instant center = view.getCenterTime().atZone(ZoneId.systemDefault()).toInstant();
        Instant target = null;
        for (TimelineEvent event : (List<TimelineEvent>) activity.viewModel.entries.getValue()) {
            Instant start = event.getStart();
            boolean sideOk = earlier ? start.isBefore(center) : start.isAfter(center);
            if (sideOk && (target == null || (earlier ? start.isAfter(target) : start.isBefore(target)))) {
                target = start;
            }
        }
        if (target != null) {
            view.seekTo(LocalDateTime.ofInstant(target, ZoneId.systemDefault()));
        }
    }
}
