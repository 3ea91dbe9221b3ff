/*
 * Handles dialog button presses for three owners chosen by kind. Kind 0 has a feedback activity
 * open its correct-sound dialog, and kind 1 has a custom sounds fragment remove one sound. The
 * other kinds serve a broadcast toolbar's stop dialog: kind 2 confirms stop, and the rest restore
 * the prior selection unless the shared flag shows stop was confirmed.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.BroadcastToolbar;

import java.util.Optional;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final int kind;
    public final Object first;
    /**
     * For the toolbar kinds this is a one-element boolean array shared by both buttons, so a stop
     * press recorded by one is seen by the other.
     */
    public final Object second;

    public DialogClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                Object flags = this.second;
                if (kind != 2) {
                    // The previous index is reselected only when stop was not pressed.
                    if (!((boolean[]) flags)[0]) {
                        BroadcastToolbar toolbar = (BroadcastToolbar) this.first;
                        toolbar.setSelectedIndex(toolbar.selectedIndex);
                    }
                    return;
                }
                ((boolean[]) flags)[0] = true;
                BroadcastToolbar toolbar = (BroadcastToolbar) this.first;
                toolbar.stopDelegateCallback.onStopClicked();
                // Index 2 is the stop option, the same dropdown position that opens this dialog.
                toolbar.selectedIndex = 2;
                return;
            }
            ((CustomSoundsFragment) this.first).service.removeCustomSound(((ScribeConfigMessage) this.second).labelName);
            return;
        }
        Object target = this.first;
        UsageTracker usageTracker = UsageTracker.getInstance();
        DolphinFeedbackDialogActivity activity = (DolphinFeedbackDialogActivity) target;
        // Logs 17 when the audio check switch is on and 18 when it is off.
        usageTracker.logCode(true != activity.audioCheckSwitch.isChecked() ? 18 : 17);
        activity.correctDialogTitle = 2131951991;
        activity.showCorrectSoundDialog((Optional) this.second);
    }
}
