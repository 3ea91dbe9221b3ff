package com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.DolphinSettingsPreferenceFragment;
import unnamed.LaunchUtils;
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

  @Test
  public void theSoundsEntryOpensTheSoundTypesPage() {
    Application app = RuntimeEnvironment.getApplication();
    LaunchUtils.clearLaunchFlag(app);
    DolphinSettingsPreferenceActivity activity =
        Robolectric.buildActivity(DolphinSettingsPreferenceActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    DolphinSettingsPreferenceFragment settings = (DolphinSettingsPreferenceFragment)
        activity.getSupportFragmentManager().findFragmentByTag("DolphinSettingsPreferenceFragment");
    settings.findPreference(activity.getString(unnamed.R.string.dolphin_sounds)).performClick();

    Intent sounds = Shadows.shadowOf(app).getNextStartedActivity();
    DolphinSettingsPreferenceActivity page =
        Robolectric.buildActivity(DolphinSettingsPreferenceActivity.class, sounds).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(page.getSupportFragmentManager().findFragmentByTag("SoundSettingsFragment")
        instanceof SoundSettingsFragment);
  }
}
