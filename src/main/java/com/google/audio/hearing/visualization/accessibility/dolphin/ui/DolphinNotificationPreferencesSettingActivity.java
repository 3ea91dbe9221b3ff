/*
 * Activity that shows NotificationPreferencesFragment full screen, with an up button that acts as
 * back.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import unnamed.NotificationPreferencesFragment;
import unnamed.TextStyleUtils;
import androidx.appcompat.app.AppCompatActivity;

public class DolphinNotificationPreferencesSettingActivity extends AppCompatActivity {

    @Override
    protected final void onCreate(Bundle bundle) {
        // Night mode is set on the delegate before super.onCreate, so the activity is created with
        // that theme from the start.
        int shouldBeDark = TextStyleUtils.t(this);
        getDelegate().setLocalNightMode(shouldBeDark);
        super.onCreate(bundle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Adds the fragment only on a fresh start. After recreation, the fragment manager restores
        // the existing one, so no duplicate is added.
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, new NotificationPreferencesFragment(), NotificationPreferencesFragment.class.getSimpleName());
            transaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
