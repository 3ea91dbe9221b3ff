/*
 * Robolectric tests of the Dolphin settings activity. Each test builds the activity, idles the
 * main looper and finds the shown fragment by its tag. The first checks that a "sound_type" extra
 * brings up the sound settings list. The second checks that clicking the sounds preference starts
 * an intent which, fed back into the activity, shows the sound settings. The third checks that the
 * sounds row summary names the only enabled sound.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.DolphinSettingsPreferenceFragment;
import unnamed.EventInfo;
import unnamed.LaunchUtils;
import unnamed.R;
import unnamed.SoundEventLabel;
import unnamed.SoundEventRegistry;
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
    // Idling runs work posted during setup, such as fragment commits, so the lookup by tag finds a
    // fragment instead of null.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    SoundSettingsFragment fragment =
        (SoundSettingsFragment)
            activity.getSupportFragmentManager().findFragmentByTag("SoundSettingsFragment");
    // A non-null list view shows that the fragment's view was created, not only that the fragment
    // was added.
    assertNotNull(fragment.getListView());
  }

  @Test
  public void theSoundsEntryOpensTheSoundTypesPage() {
    Application app = RuntimeEnvironment.getApplication();
    // This is called before the activity is built, and the test then expects the main settings
    // fragment under its tag.
    LaunchUtils.clearLaunchFlag(app);
    DolphinSettingsPreferenceActivity activity =
        Robolectric.buildActivity(DolphinSettingsPreferenceActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    DolphinSettingsPreferenceFragment settings = (DolphinSettingsPreferenceFragment)
        activity.getSupportFragmentManager().findFragmentByTag("DolphinSettingsPreferenceFragment");
    // The preference is found by using the string resource as its key, and clicking it is expected
    // to start another activity.
    settings.findPreference(activity.getString(unnamed.R.string.dolphin_sounds)).performClick();

    // Robolectric records started activities without launching them, so the intent is taken from
    // the shadow application and used to build a second instance.
    Intent sounds = Shadows.shadowOf(app).getNextStartedActivity();
    DolphinSettingsPreferenceActivity page =
        Robolectric.buildActivity(DolphinSettingsPreferenceActivity.class, sounds).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(page.getSupportFragmentManager().findFragmentByTag("SoundSettingsFragment")
        instanceof SoundSettingsFragment);
  }

  @Test
  public void theSoundsRowNamesTheEnabledSound() {
    Application app = RuntimeEnvironment.getApplication();
    LaunchUtils.clearLaunchFlag(app);
    // Alerts on for the doorbell alone.
    SharedPreferences.Editor sounds = PreferenceManager.getDefaultSharedPreferences(app).edit();
    // Every registered sound gets an explicit value, so earlier values cannot leave extra sounds
    // enabled; only the doorbell's key is true.
    for (Object sound : SoundEventRegistry.getSoundEventMap().values()) {
      EventInfo event = (EventInfo) sound;
      sounds.putBoolean(event.prefKey, event.soundLabel == SoundEventLabel.DOORBELL);
    }
    // commit writes synchronously, so the activity built next reads these values.
    sounds.commit();
    DolphinSettingsPreferenceActivity activity =
        Robolectric.buildActivity(DolphinSettingsPreferenceActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    DolphinSettingsPreferenceFragment settings = (DolphinSettingsPreferenceFragment)
        activity.getSupportFragmentManager().findFragmentByTag("DolphinSettingsPreferenceFragment");

    String row = settings.findPreference(app.getString(R.string.dolphin_sounds)).getSummary().toString();
    // The summary is passed as the failure message, so a failing run shows what the row actually
    // said.
    assertTrue(row, row.contains(app.getString(R.string.visualization_sound_text_doorbell)));
  }
}
