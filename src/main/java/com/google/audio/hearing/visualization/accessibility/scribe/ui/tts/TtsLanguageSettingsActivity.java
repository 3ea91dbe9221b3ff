/*
 * Shows TtsLanguageSettingsFragment as the whole content of the screen, with an up arrow that acts
 * like Back.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.tts;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ThemeUtils2;
import unnamed.TtsLanguageSettingsFragment;

/**
 * The type-back (text-to-speech) language settings, opened from the main settings: hosts
 * TtsLanguageSettingsFragment in the content area, as TtsLanguagePreferenceActivity hosts its
 * picker.
 */
public class TtsLanguageSettingsActivity extends AppCompatActivity {

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    // The theme is applied before super.onCreate so the window and action bar are built with it.
    ThemeUtils2.applyTheme(this);
    super.onCreate(savedInstanceState);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // After recreation, the fragment manager restores the fragment itself. Adding it only when
    // there is no saved state avoids stacking a second copy.
    if (savedInstanceState == null) {
      TtsLanguageSettingsFragment fragment = new TtsLanguageSettingsFragment();
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(android.R.id.content, fragment, fragment.getClass().getSimpleName());
      transaction.commit();
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Up returns to whichever screen opened this one, the same as pressing Back.
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
