package com.google.audio.hearing.visualization.accessibility.scribe.ui.tts;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.TtsLanguageSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class TtsLanguageSettingsActivityTest {

  @Test
  public void showsTheTypeBackLanguageSettings() {
    TtsLanguageSettingsActivity activity =
        Robolectric.buildActivity(TtsLanguageSettingsActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Fragment fragment =
        activity.getSupportFragmentManager().findFragmentByTag("TtsLanguageSettingsFragment");
    assertTrue(fragment instanceof TtsLanguageSettingsFragment);
    assertTrue(fragment.isResumed());
  }
}
