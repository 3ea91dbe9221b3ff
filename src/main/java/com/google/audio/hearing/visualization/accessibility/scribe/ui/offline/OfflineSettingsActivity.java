/*
 * Hosts the offline settings screen. The theme is applied before super.onCreate, the public
 * settingsProvider is registered as a lifecycle observer, and a SettingsFragment is added to the
 * container on first creation. The Up button acts as back, and other menu items are forwarded to
 * the fragment.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.offline;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.SettingsBaseActivity;
import unnamed.SettingsFragment;
import unnamed.OfflineSettingsManager;
import unnamed.ThemeUtils2;

public class OfflineSettingsActivity extends SettingsBaseActivity {

  public OfflineSettingsManager settingsProvider;

  private final SettingsFragment settingsFragment = new SettingsFragment();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ThemeUtils2.applyTheme(this);
    super.onCreate(savedInstanceState);

    // settingsProvider is not assigned in this class, so it must already be set when onCreate
    // runs.
    getLifecycle().addObserver(settingsProvider);

    // Builds the Settings UI screen from SettingsFragment.
    FragmentManager fm = getSupportFragmentManager();
    // After recreation the fragment manager restores the fragment it already holds, so adding only
    // when there is no saved state avoids a second copy.
    if (savedInstanceState == null) {
      FragmentTransaction transaction = fm.beginTransaction();
      transaction.add(R.id.settingsFragmentContainer, settingsFragment,
          settingsFragment.getClass().getSimpleName());
      transaction.commit();
    }
    // Execute fragment transaction eagerly.
    fm.executePendingTransactions();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }

    settingsFragment.onOptionsItemSelected(item);
    return false;
  }
}
