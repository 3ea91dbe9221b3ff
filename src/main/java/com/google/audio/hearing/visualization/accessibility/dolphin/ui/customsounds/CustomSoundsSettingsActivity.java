/*
 * Hosts one CustomSoundsFragment, placed in a container during onCreate. The activity handles the
 * up button as a back press and forwards options-menu creation and other item selections to that
 * fragment.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import unnamed.AppBarActivity;
import unnamed.ThemeUtils2;
import unnamed.CustomSoundsFragment;

/** A settings activity to manage custom sounds. */
public final class CustomSoundsSettingsActivity extends AppBarActivity {

    private final CustomSoundsFragment settingsFragment = new CustomSoundsFragment();

    @Override
    protected final void onCreate(Bundle bundle) {
        // The title is set and the theme applied before super.onCreate builds the views.
        setTitle(2131951872);
        ThemeUtils2.applyTheme(this);
        super.onCreate(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(
                2131427539,
                settingsFragment, settingsFragment.getClass().getSimpleName());
        // The transaction cannot be added to the back stack, so back leaves the activity rather
        // than removing the fragment.
        transaction.disallowAddToBackStack();
        transaction.commit();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The fragment adds its items first, and super's result decides whether the menu is shown.
        settingsFragment.onCreateOptionsMenu(menu, inflater);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // The fragment's return value is ignored; super's result is returned.
        settingsFragment.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }
}
