/*
 * Shows the alert settings screen: onCreate picks a title from the device category before the base
 * activity is created, then places one AlertSettingsFragment in the container view, and the
 * app-bar home button acts as back.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings;

import android.os.Bundle;
import android.view.MenuItem;

import unnamed.AppBarActivity;
import unnamed.NotificationUtils;
import unnamed.AlertSettingsFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Notification preferences setting page for DolphinSettings. */
public class DolphinNotificationPreferencesSettingActivity extends AppBarActivity {

  private final AlertSettingsFragment settingsFragment =
      new AlertSettingsFragment();

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    // The category is shifted down by one, so categories 2, 3 and 4 reach cases 1, 2 and 3; any
    // other value sets no title here.
    switch (NotificationUtils.getDeviceCategory(this) - 1) {
      case 1:
        setTitle(2131952048);
        break;
      case 2:
        setTitle(2131952045);
        break;
      case 3:
        setTitle(2131952044);
        break;
    }

    super.onCreate(savedInstanceState);

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // replace removes whatever fragment already sits in the container and tags the new one with
    // its simple class name.
    transaction.replace(2131427539, settingsFragment, settingsFragment.getClass().getSimpleName());
    // With no back-stack entry, pressing back leaves the activity instead of popping the fragment.
    transaction.disallowAddToBackStack();
    transaction.commit();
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
