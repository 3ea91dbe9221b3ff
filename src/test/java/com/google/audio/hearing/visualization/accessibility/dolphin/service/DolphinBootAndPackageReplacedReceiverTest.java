/*
 * Calls the boot receiver's onReceive directly with auto-start off and checks that the notice with
 * id 1004 is posted, the same id BootRestartTest looks up with auto-start on.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.service;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import androidx.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DolphinBootAndPackageReplacedReceiverTest {

  @Test
  public void bootWithoutAutoStartPostsTheInactiveNotice() {
    Application app = RuntimeEnvironment.getApplication();
    // commit() is synchronous, so onReceive reads false for auto-start.
    PreferenceManager.getDefaultSharedPreferences(app)
        .edit()
        .putBoolean(app.getString(R.string.key_auto_start_asr_on_boot), false)
        .commit();

    new DolphinBootAndPackageReplacedReceiver()
        .onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    // Runs work the receiver posted to the main looper before the notification is looked up.
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    NotificationManager manager = app.getSystemService(NotificationManager.class);
    assertNotNull(Shadows.shadowOf(manager).getNotification(1004));
  }
}
