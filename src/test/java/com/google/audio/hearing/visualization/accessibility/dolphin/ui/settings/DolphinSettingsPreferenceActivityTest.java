package com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.SoundSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class DolphinSettingsPreferenceActivityTest {

  @Test
  public void soundTypeExtraShowsSoundSettings() {
    Intent intent =
        new Intent(RuntimeEnvironment.getApplication(), DolphinSettingsPreferenceActivity.class)
            .putExtra("sound_type", true);
    DolphinSettingsPreferenceActivity activity =
        Robolectric.buildActivity(DolphinSettingsPreferenceActivity.class, intent).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    SoundSettingsFragment fragment =
        (SoundSettingsFragment)
            activity.getSupportFragmentManager().findFragmentByTag("SoundSettingsFragment");
    assertNotNull(fragment.getListView());
  }
}
