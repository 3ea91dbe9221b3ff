/*
 * Hosts the main settings screen: it counts launches, installs the settings fragment, and listens
 * to shared preference changes for as long as it lives. The listener added in onCreate is removed
 * in onDestroy, and a change to the RTL layout key is passed on to SettingsHelper with the sound
 * event registry.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import unnamed.AppPreferences;
import unnamed.AsrEventLogger;
import unnamed.Callback;
import androidx.fragment.app.FragmentManager;
import unnamed.InjectableActivity2;
import unnamed.ScribeSettingsFragment2;
import unnamed.ScribeUtils;
import unnamed.SettingsController;
import unnamed.SettingsHelper;
import unnamed.SoundEventRegistry;
import androidx.fragment.app.FragmentTransaction;

public class ScribeSettingsActivity extends InjectableActivity2
    implements SharedPreferences.OnSharedPreferenceChangeListener {

  public SettingsController settingsController;

  static {
    // Runs once when the class is loaded, before any instance of this activity is created.
    Callback.INSTANCE.register();
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // A null saved state means a fresh start rather than a recreation, so rotations do not bump
    // the launch count; a stored 4 becomes 5, and a missing value counts as 0 and becomes 1.
    if (savedInstanceState == null) {
      SharedPreferences prefs = AppPreferences.getPreferences(this);
      int launch = prefs.getInt(getString(R.string.pref_launch), 0);
      prefs.edit().putInt(getString(R.string.pref_launch), launch + 1).apply();
    }

    AppPreferences.getPreferences(this).registerOnSharedPreferenceChangeListener(/* listener= */ this);

    ScribeSettingsFragment2 fragment = new ScribeSettingsFragment2();
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    // Replace rather than add leaves a single settings fragment in the container even after
    // recreation. With no back stack entry, Back leaves the activity instead of removing the
    // fragment.
    transaction.replace(2131427539, fragment, fragment.getClass().getSimpleName());
    transaction.disallowAddToBackStack();
    transaction.commit();

    getLifecycle().addObserver(settingsController);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.settings_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    // Remove our listener.
    AppPreferences.getPreferences(this).unregisterOnSharedPreferenceChangeListener(/* listener= */ this);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }

    // Opening the feedback form logs both a session pause and a state change, then consumes the
    // menu item.
    if (item.getItemId() == R.id.menu_feedback) {
      ScribeUtils.showFeedback(this);

      // Log when feedback form is opened.
      AsrEventLogger.getInstance().logSessionPause(27);
      AsrEventLogger.getInstance().logStateChange(57);

      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Only the RTL layout key acts here; changes to any other key are ignored.
    if (getString(R.string.pref_is_rtl_layout).equals(key)) {
      SettingsHelper.apply(SoundEventRegistry.getRegistry(/* context= */ this));
    }
  }
}
