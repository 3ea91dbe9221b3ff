package com.google.audio.hearing.visualization.accessibility.scribe.ui.tts;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.VoiceSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class TtsVoiceSettingsActivityTest {

  @Test
  public void showsTheVoicePicker() {
    TtsVoiceSettingsActivity activity =
        Robolectric.buildActivity(TtsVoiceSettingsActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Fragment fragment =
        activity.getSupportFragmentManager().findFragmentByTag("VoiceSettingsFragment");
    assertTrue(fragment instanceof VoiceSettingsFragment);
    assertTrue(fragment.isResumed());
  }
}
