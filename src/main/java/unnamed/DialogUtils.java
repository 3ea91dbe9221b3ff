package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Dialog helpers. */
public final class DialogUtils {

  private DialogUtils() {}

  /** A dialog builder in the app's dialog theme. */
  public static AlertDialog.Builder newDialogBuilder(Context context) {
    return AppUtils.createDialogBuilder(context);
  }
}
