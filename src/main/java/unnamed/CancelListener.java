/*
 * Routes a dialog cancel to one of two kinds of owner, chosen by the kind code given at
 * construction. For kind 1 the owner is a DialogFragment, and the cancel is forwarded to the
 * fragment's own onCancel with its current dialog. For every other code the owner is a feedback
 * activity. It dismisses one of its optional dialogs if present (incorrect-sound for 0, feedback
 * for 2, correct-sound otherwise) and then finishes with no transition animation.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;

import java.util.Optional;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AppCompatDialog;

public final class CancelListener implements DialogInterface.OnCancelListener {
    /**
     * Selects the branch in onCancel: 0, 1 and 2 have their own paths, and every other value takes
     * the correct-sound path.
     */
    private final int kind;
    public final Object target;

    /**
     * Pairs an activity with kind 0, 2 or any other code but 1.
     */
    public CancelListener(DolphinFeedbackDialogActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                Object target = this.target;
                if (kind != 2) {
                    DolphinFeedbackDialogActivity activity = (DolphinFeedbackDialogActivity) target;
                    Optional correctDialog = activity.correctSoundDialog;
                    if (true == correctDialog.isPresent()) {
                        ((AppCompatDialog) correctDialog.get()).dismiss();
                    }
                    activity.finish();
                    // Passing 0 for both animations makes the activity close with no exit
                    // transition.
                    activity.overridePendingTransition(0, 0);
                    return;
                }
                DolphinFeedbackDialogActivity activity = (DolphinFeedbackDialogActivity) target;
                Optional feedbackDialog = activity.feedbackDialog;
                if (true == feedbackDialog.isPresent()) {
                    ((AppCompatDialog) feedbackDialog.get()).dismiss();
                }
                activity.finish();
                activity.overridePendingTransition(0, 0);
                return;
            }
            DialogFragment fragment = (DialogFragment) this.target;
            Dialog dialog = fragment.getDialog();
            // getDialog may return null when the fragment holds no dialog, and then nothing is
            // forwarded.
            if (dialog != null) {
                fragment.onCancel(dialog);
            }
            return;
        }
        DolphinFeedbackDialogActivity activity = (DolphinFeedbackDialogActivity) this.target;
        Optional incorrectSoundDialog = activity.incorrectSoundDialog;
        if (true == incorrectSoundDialog.isPresent()) {
            ((AppCompatDialog) incorrectSoundDialog.get()).dismiss();
        }
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Kind 1 pairs with this constructor, since only that branch casts the target to
     * DialogFragment.
     */
    public CancelListener(DialogFragment fragment, int kind) {
        this.kind = kind;
        target = fragment;
    }
}
