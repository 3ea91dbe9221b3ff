/*
 * Exposes the dialog fragment calls that survey code uses: dismissal, host activity, arguments and
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

public interface DialogHost {
    void dismissAllowingStateLoss();

    Activity getActivity();

    Bundle getArguments();

    Dialog getDialog();

    boolean getShowsDialog();
}
