/*
 * Hosts the settings screen and keeps its night mode in step with the keyboard theme preference.
 * onCreate sets the night mode before super.onCreate and registers this activity as a preference
 * listener. Below Android 10 it also registers a power-save receiver. onDestroy removes both under
 * the same checks and destroys the presenter. While the screen is open, changes to the keyboard
 * theme key reapply the night mode.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import unnamed.AccessibilityUtils;
import unnamed.AnalyticsLogger;
import unnamed.BaseSettingsActivity;
import androidx.preference.PreferenceFragmentCompat;
import unnamed.PowerSaveReceiver;
import unnamed.SettingsFragment;
import unnamed.SettingsPresenter;
import unnamed.TextStyleUtils;
import unnamed.ThemeInit;

public class ScribeSettingsActivity extends BaseSettingsActivity
    implements SharedPreferences.OnSharedPreferenceChangeListener {

  static {
    // Runs once, when the class is first loaded, before any instance exists.
    ThemeInit.INSTANCE.initialize();
  }

  public SettingsPresenter presenter;
  private BroadcastReceiver powerSaveReceiver;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    // Setting the mode before super.onCreate lets the first layout use it; skipped when the theme
    // is fixed.
    if (!AccessibilityUtils.isThemeFixed()) {
      // Apply custom theme.
      getDelegate()
          .setLocalNightMode(TextStyleUtils.getNightMode(this));
    }
    super.onCreate(savedInstanceState);
    PreferenceManager.getDefaultSharedPreferences(this)
        .registerOnSharedPreferenceChangeListener(this);
    // onDestroy uses the same version check, so the receiver is unregistered only where it was
    // registered.
    if (Build.VERSION.SDK_INT < 29) {
      powerSaveReceiver = new PowerSaveReceiver(this);
      registerReceiver(powerSaveReceiver,
          new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.setting_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    PreferenceManager.getDefaultSharedPreferences(this)
        .unregisterOnSharedPreferenceChangeListener(this);
    if (Build.VERSION.SDK_INT < 29) {
      unregisterReceiver(powerSaveReceiver);
    }

    presenter.destroy();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    // Handled items return true so the base class does not process them again.
    if (item.getItemId() == R.id.menu_github) {
      AccessibilityUtils.openMenuLink(this);
      (AnalyticsLogger.getInstance()).logEvent(56);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sp,
      String key) {
    // Changes to any other key are ignored here.
    if (key.equals(getString(R.string.keyboard_theme_key))) {
      getDelegate().setLocalNightMode(TextStyleUtils.getNightMode(this));
    }
  }

  @Override
  protected final PreferenceFragmentCompat createPreferenceFragment() {
    return new SettingsFragment();
  }
}
