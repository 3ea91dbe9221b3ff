/*
 * Robolectric test of the TTS language settings screen, which lists the selected languages and
 * opens a voice page for one of them. Before the activity starts, the shadow engine is told en-US
 * is available and given one voice. The test then fires the init callback of the fragment's own
 * engine and reads the primary language preference. It clicks that preference and checks the next
 * started intent: its target is TtsVoiceSettingsActivity, and its shared_preference_key extra is
 * the key formatted for language index 1.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import com.google.audio.hearing.visualization.accessibility.scribe.R;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTextToSpeech;
import unnamed.LanguagePreferencesManager;
import unnamed.TtsLanguageSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class TtsLanguageSettingsActivityTest {

  @Test
  public void listsTheLanguageVoicesAndOpensTheVoicePage() {
    ShadowTextToSpeech.addLanguageAvailability(Locale.US);
    ShadowTextToSpeech.addVoice(new Voice("en-us-x-one", Locale.US, 400, 200, false, null));
    TtsLanguageSettingsActivity activity =
        Robolectric.buildActivity(TtsLanguageSettingsActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Fragment fragment =
        activity.getSupportFragmentManager().findFragmentByTag("TtsLanguageSettingsFragment");
    assertTrue(fragment instanceof TtsLanguageSettingsFragment);
    // The engine comes from the fragment's ttsHelper, so the init callback reaches the engine of
    // the fragment that builds the list.
    TextToSpeech engine = ((TtsLanguageSettingsFragment) fragment).ttsHelper.tts;
    Shadows.shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    Preference primary =
        ((TtsLanguageSettingsFragment) fragment).findPreference(activity.getString(R.string.str_7f130542));
    // The expected title is whatever the language manager returns as selection 1, not a fixed
    // language name.
    String language = LanguagePreferencesManager.getInstance(activity).getSelectedLanguage(1).value;
    assertEquals(language, primary.getTitle().toString());
    // The summary is a format string filled with "I"; the extra checked below uses index 1, the
    // same index as the title.
    assertEquals(activity.getString(R.string.str_7f130750, "I"), primary.getSummary().toString());

    primary.performClick();
    Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(TtsVoiceSettingsActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(activity.getString(R.string.str_7f130546, 1), started.getStringExtra("shared_preference_key"));
  }
}
