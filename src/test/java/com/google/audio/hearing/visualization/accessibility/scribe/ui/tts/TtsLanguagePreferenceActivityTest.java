package com.google.audio.hearing.visualization.accessibility.scribe.ui.tts;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.LanguagePickerFragment;

@RunWith(RobolectricTestRunner.class)
public class TtsLanguagePreferenceActivityTest {

  @Test
  public void showsTheLanguagePicker() {
    TtsLanguagePreferenceActivity activity =
        Robolectric.buildActivity(TtsLanguagePreferenceActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Fragment fragment =
        activity.getSupportFragmentManager().findFragmentByTag("LanguagePickerFragment");
    assertTrue(fragment instanceof LanguagePickerFragment);
    assertTrue(fragment.isResumed());
  }
}
