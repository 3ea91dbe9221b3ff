/*
 * Handles dialog dismiss and cancel with one listener, where kind picks the target type and the
 * cleanup. Depending on kind, it closes or finishes the owning activity, passes the dismiss on to
 * a controller, or returns input to a text field. Cancel is treated exactly like dismiss.
 */
package unnamed;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundRecordingActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.DndEnabledDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.DownloadLanguagesDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.tts.TtsNoLanguageDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypebackEditText;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private final int kind;

    public final Object target;

    public DialogDismissHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DialogDismissHandler(DialogController controller, int kind) {
        this.kind = kind;
        this.target = controller;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Kinds 0 to 4 each have their own branch; any other value reaches the signboard branch.
        if (kind == 0) {
            ((CustomSoundRecordingActivity) target).finishActivity();
        } else if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    Object object = target;
                    if (kind != 4) {
                        // Marks the signboard inactive, then refocuses its text field and reopens
                        // the soft keyboard there so typing can resume after the dialog.
                        SignboardController signboard = (SignboardController) object;
                        signboard.active = false;
                        TypebackEditText editText = signboard.editText;
                        editText.requestFocus();
                        signboard.inputMethodManager.showSoftInput(editText, 1);
                        return;
                    }
                    TtsNoLanguageDialogActivity activity = (TtsNoLanguageDialogActivity) object;
                    AlertDialog dialog = activity.dialog;
                    // Dismisses the activity's own dialog first when present; the zero transition
                    // after finish closes the activity without animation.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                } else {
                    ((DownloadLanguagesDialogActivity) target).closeDialog();
                }
            } else {
                ((DndEnabledDialogActivity) target).closeDialog();
            }
        } else {
            DialogController controller = (DialogController) target;
            // Forwards to the controller's own onDismiss only while it still holds a dialog; with
            // none, nothing happens.
            if (controller.dialog != null) {
                controller.onDismiss(controller.dialog);
            }
        }
    }

    /** TextInputDialog's cancel (kind 5) ends the note the same way as a dismiss. */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        onDismiss(dialogInterface);
    }
}
