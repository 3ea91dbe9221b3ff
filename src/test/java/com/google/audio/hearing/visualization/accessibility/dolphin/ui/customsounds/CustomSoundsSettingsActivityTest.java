/*
 * Opens the custom sounds list activity. After the main looper is drained, its
 * CustomSoundsFragment, found by tag, must have a view and a row titled for recording a new sound.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.CustomSoundsFragment;

@RunWith(RobolectricTestRunner.class)
public class CustomSoundsSettingsActivityTest {

  @Test
  public void showsCustomSounds() {
    CustomSoundsSettingsActivity activity =
        Robolectric.buildActivity(CustomSoundsSettingsActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    CustomSoundsFragment fragment =
        (CustomSoundsFragment)
            activity.getSupportFragmentManager().findFragmentByTag("CustomSoundsFragment");
    assertNotNull(fragment.getView());
    // The title is compared with literal English text, so the test expects the default locale's
    // string.
    assertEquals("Record a new sound", fragment.findPreference(
        activity.getString(unnamed.R.string.custom_sounds_create_sound_key)).getTitle().toString());
  }
}
