/*
 * A dialog dismiss listener that picks its action by kind. Kind 0 finishes the recording activity,
 * and kinds 2 and 3 close the host activity's dialog. Kind 1 forwards the dismiss to a
 * DialogFragment along with its current dialog. Any other kind dismisses the TTS activity's dialog
 * if it has one, then finishes that activity without an exit animation. The two constructors only
 * narrow the stored target's type, and the kind must still match it.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundRecordingActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.DndEnabledDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.DownloadLanguagesDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.tts.TtsNoLanguageDialogActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;

public final class SwitchingDismissListener implements DialogInterface.OnDismissListener {
    private final int kind;
    public final Object target;

    /**
     * Used for kind 1. The other kinds cast the target to an activity type.
     */
    public SwitchingDismissListener(DialogFragment dialogFragment, int i) {
        this.kind = i;
        this.target = dialogFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((CustomSoundRecordingActivity) this.target).finish();
                return;
            case 1:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                // getDialog() can return null once the fragment no longer holds a dialog, and in
                // that case nothing is forwarded.
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialogFragment.onDismiss(dialog);
                    return;
                }
                return;
            case 2:
                ((DndEnabledDialogActivity) this.target).closeDialog();
                return;
            case 3:
                ((DownloadLanguagesDialogActivity) this.target).closeDialog();
                return;
            default:
                TtsNoLanguageDialogActivity ttsNoLanguageDialogActivity = (TtsNoLanguageDialogActivity) this.target;
                // The dialog field may be null if no dialog was created, so it is dismissed only
                // when present.
                AlertDialog dialogHandle = ttsNoLanguageDialogActivity.dialog;
                if (dialogHandle != null) {
                    dialogHandle.dismiss();
                }
                ttsNoLanguageDialogActivity.finish();
                // Passing 0 for both animations suppresses the transition when the activity
                // finishes.
                ttsNoLanguageDialogActivity.overridePendingTransition(0, 0);
                return;
        }
    }

    /**
     * Used for the activity-backed kinds: 0, 2, 3 and the default branch.
     */
    public SwitchingDismissListener(AppCompatActivity dialogHost, int i) {
        this.kind = i;
        this.target = dialogHost;
    }
}
