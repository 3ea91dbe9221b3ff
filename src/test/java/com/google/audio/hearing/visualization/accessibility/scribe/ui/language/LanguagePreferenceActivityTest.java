/*
 * Opens LanguagePreferenceActivity and checks that its "LanguageSettingsFragment" tag holds a
 * LanguageSettingsFragment that has reached the resumed state.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.language;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.LanguageSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class LanguagePreferenceActivityTest {

  @Test
  public void showsTheLanguageList() {
    LanguagePreferenceActivity activity =
        Robolectric.buildActivity(LanguagePreferenceActivity.class).setup().get();
    // The looper is drained so that posted fragment transactions finish before the lookup.
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Fragment fragment =
        activity.getSupportFragmentManager().findFragmentByTag("LanguageSettingsFragment");
    assertTrue(fragment instanceof LanguageSettingsFragment);
    // Resumed shows that the fragment followed the activity through setup, not merely that it was
    // attached.
    assertTrue(fragment.isResumed());
  }
}
