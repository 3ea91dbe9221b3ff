/*
 * Robolectric test of the per-language voice page, started with the three extras a caller puts on
 * its intent: language index, locale and shared-preference key. After the fragment's engine is
 * initialised by hand, the page lists one selector per voice of the locale, with the first one
 * checked. Clicking the second selector moves the check and stores that voice's name under the key
 * in the default shared preferences. Calling onClick on the selector's e field must then leave the
 * preview message as the engine's last spoken text, with the stored voice as the current one.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;
import com.android.settingslib.widget.SelectorWithWidgetPreference;
import com.google.audio.hearing.visualization.accessibility.scribe.R;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTextToSpeech;
import unnamed.TtsManager;
import unnamed.VoiceSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class TtsVoiceSettingsActivityTest {

  @Test
  public void listsTheVoicesSelectsOneAndPlaysItsPreview() {
    // This is static state that can outlive a test, so it is reset to null before the two voices
    // are added; that keeps an earlier test's value out of this one.
    TtsManager.cachedVoices = null;
    ShadowTextToSpeech.addLanguageAvailability(Locale.US);
    ShadowTextToSpeech.addVoice(new Voice("en-us-x-one", Locale.US, 400, 200, false, null));
    ShadowTextToSpeech.addVoice(new Voice("en-us-x-two", Locale.US, 400, 200, false, null));
    android.content.Context context = RuntimeEnvironment.getApplication();
    // The key is the format string filled with index 1, the same value the intent carries, so the
    // stored voice can be read back under it below.
    String key = context.getString(R.string.str_7f130546, 1);
    Intent intent =
        new Intent(context, TtsVoiceSettingsActivity.class)
            .putExtra("key_language_index", 1)
            .putExtra("locale", Locale.US)
            .putExtra("shared_preference_key", key);
    TtsVoiceSettingsActivity activity =
        Robolectric.buildActivity(TtsVoiceSettingsActivity.class, intent).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    VoiceSettingsFragment fragment =
        (VoiceSettingsFragment)
            activity.getSupportFragmentManager().findFragmentByTag("VoiceSettingsFragment");
    // The shadow is kept so that the last spoken text and the current voice can be read after the
    // preview.
    ShadowTextToSpeech tts = Shadows.shadowOf(fragment.voiceManager.tts);
    tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    PreferenceCategory voices = fragment.findPreference(activity.getString(R.string.preference_category_key));
    assertEquals(2, voices.getPreferenceCount());
    SelectorWithWidgetPreference first = (SelectorWithWidgetPreference) voices.getPreference(0);
    SelectorWithWidgetPreference second = (SelectorWithWidgetPreference) voices.getPreference(1);
    assertNotEquals(first.getTitle().toString(), second.getTitle().toString());
    // Nothing has been stored under the key in this test yet, and the first of the two voices is
    // the one shown as checked.
    assertTrue(first.isChecked());

    second.performClick();
    assertTrue(second.isChecked());
    assertFalse(first.isChecked());
    // An empty default means a missing write fails the equality below instead of throwing.
    String stored = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    assertEquals(VoiceSettingsFragment.getVoiceFromPreference(second).getName(), stored);

    second.e.onClick(null);
    assertEquals(activity.getString(R.string.voice_preview_message), tts.getLastSpokenText());
    assertEquals(stored, tts.getCurrentVoice().getName());
  }
}
