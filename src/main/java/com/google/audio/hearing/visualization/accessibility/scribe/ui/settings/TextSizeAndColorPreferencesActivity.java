/*
 * Hosts TextSizeAndColorFragment under an app bar with an up arrow, and handles the same settings
 * menu as the main settings screen.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import unnamed.AsrEventLogger;
import unnamed.AppBarActivity;
import androidx.fragment.app.FragmentManager;
import unnamed.ScribeUtils;
import androidx.fragment.app.FragmentTransaction;

/** Activity for text size and color preferences. */
public class TextSizeAndColorPreferencesActivity extends AppBarActivity {
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Turns on the up arrow, whose android.R.id.home selection is handled below by going back.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    TextSizeAndColorFragment fragment = new TextSizeAndColorFragment();
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    // Using replace with no back stack entry keeps one fragment in the container, so Back leaves
    // the activity.
    transaction.replace(
      2131427539,
      fragment,
      fragment.getClass().getSimpleName());
    transaction.disallowAddToBackStack();
    transaction.commit();
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.settings_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }

    // Unlike the main settings screen, only the state change is logged here, with no session
    // pause.
    if (item.getItemId() == R.id.menu_feedback) {
      ScribeUtils.showFeedback(this);

      // Log when feedback form is opened.
      AsrEventLogger.getInstance().logStateChange(57);

      return true;
    }

    // Any other item falls through to the default handling.
    return super.onOptionsItemSelected(item);
  }
}
