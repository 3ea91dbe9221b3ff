package unnamed;

import android.content.DialogInterface;

/** A dialog button that only cancels the dialog. */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
  public static final CancelDialogListener INSTANCE = new CancelDialogListener();

  private CancelDialogListener() {}

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
