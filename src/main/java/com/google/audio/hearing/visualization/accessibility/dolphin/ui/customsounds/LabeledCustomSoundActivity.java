/*
 * Shows a single LabeledCustomSoundFragment in a container, placed during onCreate with no
 * back-stack entry. The up button triggers back navigation, and other menu items are passed to the
 * fragment.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import unnamed.AppBarActivity;
import unnamed.ThemeUtils2;
import unnamed.LabeledCustomSoundFragment;

/** A settings activity for a labeled custom sound. */
public class LabeledCustomSoundActivity extends AppBarActivity {

    private final LabeledCustomSoundFragment labeledFragment = new LabeledCustomSoundFragment();

    @Override
    protected final void onCreate(Bundle bundle) {
        ThemeUtils2.applyTheme(this);
        super.onCreate(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(
                2131427539,
                labeledFragment,
                labeledFragment.getClass().getSimpleName());
        // The transaction is kept off the back stack, so back exits the activity directly.
        transaction.disallowAddToBackStack();
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        labeledFragment.onOptionsItemSelected(item);
        // Unlike CustomSoundsSettingsActivity, this ignores the fragment's result and never calls
        // super, so every forwarded item reports false.
        return false;
    }
}
