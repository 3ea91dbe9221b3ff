/*
 * Shows a titleless dialog whose view is an inflated layout with a close button. Once the dialog
 * is shown, DialogShowListener in mode 0 makes its window fill the screen with a transparent
 * background.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

public final class StyledDialogFragment extends DialogFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Switch to style 1 and keep the current theme unless it is unset.
        int theme = getTheme();
        // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is enabled for
        // this tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 1, " + theme);
        }
        setStyle(1, theme);
        if (theme != 0) {
            setStyle(1, theme);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated with no parent, so no container applies layout params to the root here.
        View inflate = layoutInflater.inflate(2131624052, null);
        inflate.findViewById(R.id.fullscreen_btn_close).setOnClickListener(new ActionClickListener2(this, 11));
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so the show listener is
        // set only when there is a window to resize.
        if (dialog != null) {
            dialog.setOnShowListener(new DialogShowListener(dialog, 0));
        }
        return inflate;
    }
}
