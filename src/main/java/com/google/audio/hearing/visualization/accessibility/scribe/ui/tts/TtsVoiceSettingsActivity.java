package com.google.audio.hearing.visualization.accessibility.scribe.ui.tts;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ThemeUtils2;
import unnamed.VoiceSettingsFragment;

/**
 * The voice picker of one type-back language, opened from the type-back settings and from the
 * VoiceDM banner. The intent carries "key_language_index", "locale" and "shared_preference_key",
 * which VoiceSettingsFragment reads from the activity's intent.
 */
public class TtsVoiceSettingsActivity extends AppCompatActivity {

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    ThemeUtils2.applyTheme(this);
    super.onCreate(savedInstanceState);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    if (savedInstanceState == null) {
      VoiceSettingsFragment fragment = new VoiceSettingsFragment();
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(android.R.id.content, fragment, fragment.getClass().getSimpleName());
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
