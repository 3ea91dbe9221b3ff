/*
 * Robolectric tests of the TTS language preference screen, whose activity holds a
 * LanguagePickerFragment under the tag "LanguagePickerFragment"; the tests read that fragment's
 * fields to check its lifecycle and its list. The first test runs the activity through its whole
 * lifecycle and checks that destroying it shuts down the fragment's TextToSpeech engine. The
 * second registers two local voices with the shadow engine before the activity starts, then fires
 * the engine's init callback by hand. It then checks the voice category's titles, their order and
 * a key.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import java.util.Locale;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import unnamed.LanguagePickerFragment;

@RunWith(RobolectricTestRunner.class)
public class TtsLanguagePreferenceActivityTest {

  @Test
  public void showsTheLanguagePicker() {
    ActivityController<TtsLanguagePreferenceActivity> controller =
        Robolectric.buildActivity(TtsLanguagePreferenceActivity.class).setup();
    TtsLanguagePreferenceActivity activity = controller.get();
    // Idling the main looper runs the posted fragment transactions, so the fragment is attached
    // and resumed before it is looked up by tag.
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Fragment fragment =
        activity.getSupportFragmentManager().findFragmentByTag("LanguagePickerFragment");
    assertTrue(fragment instanceof LanguagePickerFragment);
    assertTrue(fragment.isResumed());

    // Closed, the picker lets go of its speech engine.
    controller.pause().stop().destroy();
    assertTrue(Shadows.shadowOf(((LanguagePickerFragment) fragment).modelManager.tts).isShutdown());
  }

  @Test
  public void languagesWithLocalVoicesAreListedByName() {
    ShadowTextToSpeech.addVoice(new Voice("en-us-x-local", Locale.US, 400, 200, false, null));
    ShadowTextToSpeech.addVoice(new Voice("en-gb-x-local", Locale.UK, 400, 200, false, null));
    TtsLanguagePreferenceActivity activity =
        Robolectric.buildActivity(TtsLanguagePreferenceActivity.class).setup().get();
    // The shadow engine never calls onInit by itself; invoking it with SUCCESS is what lets the
    // picker read the two registered voices and fill its category.
    Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        .getOnInitListener().onInit(TextToSpeech.SUCCESS);
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    LanguagePickerFragment picker = (LanguagePickerFragment)
        activity.getSupportFragmentManager().findFragmentByTag("LanguagePickerFragment");
    assertEquals(2, picker.voiceCategory.getPreferenceCount());
    // Titles are locale display names, and United Kingdom comes first although the US voice was
    // added first; the preference key is the language tag, such as en-US.
    assertEquals("English (United Kingdom)", picker.voiceCategory.getPreference(0).getTitle().toString());
    assertEquals("English (United States)", picker.voiceCategory.getPreference(1).getTitle().toString());
    assertNotNull(picker.voiceCategory.findPreference("en-US"));
  }
}
