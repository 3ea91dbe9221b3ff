/*
 * Turns on the camera-flash feature, opens the notification-preferences activity and finds its
 * AlertSettingsFragment by tag. For each of eight alert switches it clears UsageTracker's
 * pendingRequests, clicks the switch, idles the main looper, then collects the value of every
 * queued BackgroundTask whose source is an IntAction. Exactly one code must be logged: the first
 * of the pair when the switch ends up on, the second when it ends up off.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.PackageManager;
import android.os.Looper;
import androidx.preference.TwoStatePreference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import unnamed.AlertSettingsFragment;
import unnamed.BackgroundTask;
import unnamed.IntAction;
import unnamed.R;
import unnamed.UsageTracker;

@RunWith(RobolectricTestRunner.class)
public class DolphinNotificationPreferencesSettingActivityTest {

  @Test
  public void eachAlertSwitchIsLoggedAsItsOwnSetting() {
    // A phone that vibrates and has a flashlight: its page has both alerts of each category.
    Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
    DolphinNotificationPreferencesSettingActivity activity =
        Robolectric.buildActivity(DolphinNotificationPreferencesSettingActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    AlertSettingsFragment fragment =
        (AlertSettingsFragment)
            activity.getSupportFragmentManager().findFragmentByTag("AlertSettingsFragment");
    // The fragment's view must exist, so its preferences are created before they are looked up.
    assertNotNull(fragment.getView());
    // The switch's key and the codes logged when it turns on and off.
    Map<Integer, List<Integer>> codes =
        Map.of(
            R.string.str_7f1304d3, List.of(45, 46),
            R.string.settings_vibration_key, List.of(47, 48),
            R.string.str_7f130510, List.of(49, 50),
            R.string.settings_styled_notification_key, List.of(51, 52),
            R.string.str_7f130504, List.of(53, 54),
            R.string.settings_flashlight_key, List.of(55, 56),
            R.string.str_7f1304bc, List.of(57, 58),
            R.string.settings_notification_key, List.of(59, 60));

    for (Map.Entry<Integer, List<Integer>> entry : codes.entrySet()) {
      TwoStatePreference toggle = fragment.findPreference(activity.getString(entry.getKey()));
      // Clearing before each click keeps codes queued by startup or by earlier switches from being
      // counted.
      UsageTracker.getInstance().pendingRequests.clear();
      toggle.performClick();
      Shadows.shadowOf(Looper.getMainLooper()).idle();

      List<Integer> logged = new ArrayList<>();
      for (Object request : UsageTracker.getInstance().pendingRequests) {
        // Queued tasks whose source is not an IntAction are ignored.
        if (((BackgroundTask) request).source instanceof IntAction) {
          logged.add(((IntAction) ((BackgroundTask) request).source).value);
        }
      }
      // For example, if the vibration switch ends up checked, the expected list is [47], and [48]
      // if unchecked; the switch's title is the failure message.
      assertEquals(
          toggle.getTitle().toString(),
          List.of(entry.getValue().get(toggle.isChecked() ? 0 : 1)),
          logged);
    }
  }
}
