/*
 * Routes a dialog cancel by kind. Kind 1 passes the cancel on to the host DialogFragment's own
 * onCancel. Every other kind applies SwitchingConsumer(2) to one optional dialog of a
 * DolphinFeedbackDialogActivity, then finishes that activity. The host is cast without a check, so
 * each kind must be paired with the constructor for its host type.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import androidx.fragment.app.DialogFragment;

/** Cancel listener whose behaviour is selected by {@code kind}. */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

  public final Object host;
  private final int kind;

  public DialogCancelListener(DialogFragment host, int kind) {
    this.kind = kind;
    this.host = host;
  }

  public DialogCancelListener(DolphinFeedbackDialogActivity host, int kind) {
    this.kind = kind;
    this.host = host;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    switch (kind) {
      case 0: {
        DolphinFeedbackDialogActivity activity = (DolphinFeedbackDialogActivity) host;
        activity.incorrectFeedbackDialog.ifPresent(new SwitchingConsumer(2));
        activity.finish();
        // Passing 0 for both transitions closes the activity without an exit animation.
        activity.overridePendingTransition(0, 0);
        return;
      }
      case 1:
        DialogFragment df = (DialogFragment) host;
        Dialog dialog = df.getDialog();
        // With no dialog attached there is nothing to forward, so the cancel is dropped.
        if (dialog != null) {
          df.onCancel(dialog);
        }
        return;
      case 2: {
        DolphinFeedbackDialogActivity activity = (DolphinFeedbackDialogActivity) host;
        activity.feedbackDialog.ifPresent(new SwitchingConsumer(2));
        activity.finish();
        activity.overridePendingTransition(0, 0);
        return;
      }
      default: {
        DolphinFeedbackDialogActivity activity = (DolphinFeedbackDialogActivity) host;
        activity.correctFeedbackDialog.ifPresent(new SwitchingConsumer(2));
        activity.finish();
        activity.overridePendingTransition(0, 0);
      }
    }
  }
}
