/*
 * Shows an AlertSettingsFragment as the whole content of a settings screen, uses the night mode
 * from DolphinSettingsUtil, and puts an up button in the action bar.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui;

import android.os.Bundle;
import android.view.MenuItem;

import unnamed.DolphinSettingsUtil;
import unnamed.AlertSettingsFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;

public class DolphinNotificationSettingsActivity extends AppCompatActivity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the mode is already in effect while the activity is
        // created.
        getDelegate().setLocalNightMode(DolphinSettingsUtil.getNightMode(this));
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // On recreation the fragment manager restores the existing fragment, so the fragment is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(android.R.id.content, new AlertSettingsFragment(), AlertSettingsFragment.class.getSimpleName());
            transaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
