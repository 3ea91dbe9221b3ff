package unnamed;

import android.content.Context;
import androidx.appcompat.app.AppCompatDialog;

/** A dialog whose action (ClickListener kind 5) runs in its view model and then closes it. */
public class ActionDialog extends AppCompatDialog {
  public ActionViewModel viewModel;

  public ActionDialog(Context context) {
    super(context);
  }

  public void close() {
    dismiss();
  }
}
