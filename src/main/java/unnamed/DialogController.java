package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Holds the dialog a screen is showing. DialogDismissHandler (kind 1) forwards the dialog's
 * dismissal here while a dialog is held; once dismissed, the dialog is no longer held.
 */
public class DialogController implements DialogInterface.OnDismissListener {
  public Dialog dialog;

  @Override
  public void onDismiss(DialogInterface dismissed) {
    if (dismissed == dialog) {
      dialog = null;
    }
  }
}
