package com.google.audio.hearing.visualization.accessibility.scribe.ui.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.ScribeSettingsFragment2;

@RunWith(RobolectricTestRunner.class)
public class ScribeSettingsActivityTest {

  @Test
  public void showsTheSettingsPreferences() {
    ScribeSettingsActivity activity =
        Robolectric.buildActivity(ScribeSettingsActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Fragment fragment =
        activity.getSupportFragmentManager().findFragmentByTag("ScribeSettingsFragment2");
    assertTrue(fragment instanceof ScribeSettingsFragment2);
    assertTrue(fragment.isResumed());
    assertNotNull(((ScribeSettingsFragment2) fragment).getPreferenceScreen());
  }
}
