/*
 * Hosts the settings screen. onCreate picks a sound-type or general preference fragment from the
 * launching intent's extras and listens for shared-preference changes until onDestroy, or hands
 * off to onboarding instead. The options menu adds a help entry, and a change to one preference
 * key reapplies the night mode.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.preference.PreferenceFragmentCompat;
import unnamed.DolphinSettingsPreferenceFragment;
import unnamed.AppUtils;
import unnamed.UsageTracker;
import unnamed.LaunchUtils;
import unnamed.SettingsBaseActivity;
import unnamed.SoundSettingsFragment;
import unnamed.ThemePreferences;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatDelegate;

/** Dolphin Settings page. */
public class DolphinSettingsPreferenceActivity extends SettingsBaseActivity
    implements SharedPreferences.OnSharedPreferenceChangeListener {
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(2131953031);

    Bundle bundle = getIntent().getExtras();
    PreferenceFragmentCompat settingsFragment;
    // A null bundle, or a missing or false "sound_type" extra, gives the general settings
    // fragment.
    if (bundle != null && bundle.getBoolean("sound_type")) {
      settingsFragment = new SoundSettingsFragment();
    } else {
      settingsFragment = new DolphinSettingsPreferenceFragment();
    }

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(
        2131427539,
        settingsFragment,
        settingsFragment.getClass().getSimpleName());
    transaction.disallowAddToBackStack();
    transaction.commit();

    // Paired with the unregister call in onDestroy, so the listener does not outlive the activity.
    PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);

    // When the launch flag is set, onboarding starts with code 2 and this activity finishes; the
    // zero arguments to overridePendingTransition turn off the transition animation.
    if (LaunchUtils.getLaunchFlag(getApplicationContext())) {
      LaunchUtils.launchOnboarding(this, 2);
      finish();
      overridePendingTransition(0, 0);
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(2131755012, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    // The help item opens help through startActivitySafely, logs usage code 69 and consumes the
    // event.
    if (item.getItemId() == 2131428071) {
      LaunchUtils.startActivitySafely(this, AppUtils.createHelpIntent());
      UsageTracker.getInstance().logCode(69);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onSharedPreferenceChanged(
      SharedPreferences sharedPreferences, String settingName) {
    // Only the key compared here matters; the night mode is recomputed from ThemePreferences and
    // every other key is ignored.
    if (settingName.equals(getString(2131952952))) {
      AppCompatDelegate.setDefaultNightMode(ThemePreferences.fromContext(this));
    }
  }
}
