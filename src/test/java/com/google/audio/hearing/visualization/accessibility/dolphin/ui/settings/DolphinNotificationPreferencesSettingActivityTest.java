package com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings;

import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.AlertSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class DolphinNotificationPreferencesSettingActivityTest {

  @Test
  public void showsAlertSettings() {
    DolphinNotificationPreferencesSettingActivity activity =
        Robolectric.buildActivity(DolphinNotificationPreferencesSettingActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    AlertSettingsFragment fragment =
        (AlertSettingsFragment)
            activity.getSupportFragmentManager().findFragmentByTag("AlertSettingsFragment");
    assertNotNull(fragment.getView());
  }
}
