/*
 * Hosts a language picker fragment in its content container under a title chosen by an intent
 * extra, and shows an up button that goes back. The theme is applied before the superclass creates
 * the activity. The fragment is added without a back-stack entry.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.tts;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.LanguagePickerFragment;
import unnamed.ThemeUtils2;

/** Activity that allows user to change Tts language. */
public class TtsLanguagePreferenceActivity extends AppCompatActivity {

  /** Callback for an activity when it is first created. */
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    // The title depends on the language index extra, which defaults to 1.
    int languageIndex = getIntent().getIntExtra("key_language_index", 1);
    int titleResId = (languageIndex == 1) ? R.string.tts_language_custom_preference_title : R.string.tts_language_preference_title;
    setTitle(titleResId);
    // Applied before super.onCreate so the theme is in place when the activity builds its decor
    // and views.
    ThemeUtils2.applyTheme(this);
    super.onCreate(savedInstanceState);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    LanguagePickerFragment languagePickerFragment = new LanguagePickerFragment();
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    // Tagged with the fragment's simple class name, which lets it be looked up later by that tag.
    transaction.replace(16908290, languagePickerFragment,
        languagePickerFragment.getClass().getSimpleName());

    // Without a back-stack entry, back leaves the activity instead of first removing the fragment.
    transaction.disallowAddToBackStack();
    transaction.commit();
  }

  @Override public final boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // android.R.id.home is the action bar's up button, enabled above.
    if (itemId == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
