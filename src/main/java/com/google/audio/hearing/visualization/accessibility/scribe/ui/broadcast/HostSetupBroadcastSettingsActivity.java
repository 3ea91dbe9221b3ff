/*
 * Hosts the broadcast settings screen by placing a `BroadcastSettingsFragment` in its container.
 * Both the toolbar home button and back end the activity.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ThemeUtils2;
import unnamed.HiltActivityB;
import unnamed.BroadcastSettingsFragment;

/** Activity for Scribe broadcast settings. */
public class HostSetupBroadcastSettingsActivity extends HiltActivityB {

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    // The theme is applied before `super.onCreate` so it is in effect when the activity's views
    // are created.
    ThemeUtils2.apply(this);
    super.onCreate(savedInstanceState);
    this.setTitle(2131952372);
    BroadcastSettingsFragment fragment = new BroadcastSettingsFragment();
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Tagging by simple class name lets the fragment be found later with `findFragmentByTag`.
    transaction.replace(2131427539, fragment, fragment.getClass().getSimpleName());
    // No back-stack entry is added, so back leaves the activity instead of popping the fragment.
    transaction.disallowAddToBackStack();
    transaction.commit();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Routes the home button through `onBackPressed`, so both exits reach `finish`.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    finish();
  }
}
