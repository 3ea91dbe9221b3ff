/*
 * Runs when a dialog appears and does one of two things, chosen by the int given at construction.
 * A nonzero value treats the target as a Fragment and stores true under a string-resource key in
 * the default shared preferences. Zero treats the target as a Dialog and makes its window fill the
 * screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.preference.PreferenceManager;
import androidx.fragment.app.Fragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    private final int switchingField;
    public final Object target;

    public DialogShowListener(Object obj, int i) {
        this.switchingField = i;
        this.target = obj;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.switchingField;
        Object obj = this.target;
        // The casts below depend on the caller pairing the mode with the matching target type; a
        // mismatch throws ClassCastException.
        if (i != 0) {
            Fragment fragment = (Fragment) obj;
            PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).edit().putBoolean(fragment.getString(2131952772), true).apply();
            return;
        }
        Dialog dialog = (Dialog) obj;
        // -1 is MATCH_PARENT for both sides; 1024 is FLAG_FULLSCREEN, which hides the status bar.
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().setFlags(1024, 1024);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
