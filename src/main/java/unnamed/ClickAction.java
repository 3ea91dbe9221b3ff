package unnamed;

import android.os.VibrationEffect;
import android.view.View;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinPlaySoundDialogActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.DemoActivity;

/**
 * Click listeners picked by kind; the owner's type follows the kind.
 *
 * <ul>
 *   <li>7, 8, 9: DolphinPlaySoundDialogActivity's audio toggle, start-feedback and cancel buttons.
 *       Starting feedback sends the feedback intent (which also closes the dialog); cancel closes
 *       the dialog.
 *   <li>10 to 14: DemoActivity's skip, first start, start, next and finish buttons. Start runs
 *       the demo alert; next shows the following step; skip and finish leave the demo.
 *   <li>18, 19, 20: TimelineActivity's left arrow, right arrow and go buttons.
 * </ul>
 * TimelineActivity's buttons have bodies that are not in the tree.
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
            default:
                return;
        }
    }
}
