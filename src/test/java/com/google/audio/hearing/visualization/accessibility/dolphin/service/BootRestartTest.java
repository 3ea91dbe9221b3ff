/*
 * Sends the boot-completed broadcast with auto-start on and recording permission granted, then
 * follows the notice that detection stopped. The first action of that notice carries a saved
 * intent that opens DolphinMainActivity. The page must start DolphinForegroundService with the
 * start-detection action.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import androidx.preference.PreferenceManager;
import java.util.ArrayList;
import java.util.List;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.DolphinMainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import unnamed.LaunchUtils;

/** The system's boot broadcast reaching the manifest's receivers. */
@RunWith(RobolectricTestRunner.class)
public class BootRestartTest {

  @Test
  public void bootWithAutoStartOnBringsDetectionBackFromTheStoppedNotice() {
    Application app = RuntimeEnvironment.getApplication();
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    LaunchUtils.clearLaunchFlag(app);
    // commit() writes synchronously, so the receivers see the setting when the broadcast arrives.
    PreferenceManager.getDefaultSharedPreferences(app)
        .edit()
        .putBoolean(app.getString(R.string.key_auto_start_asr_on_boot), true)
        .commit();

    // Sent as a broadcast rather than a direct onReceive call, so the manifest's registered
    // receivers are the ones that handle it.
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // The notice that detection stopped; its button opens the main page asking to start it.
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    Notification notice = Shadows.shadowOf(manager).getNotification(1004);
    assertNotNull(notice);
    // The intent saved inside the action's PendingIntent, used both to bind the service and to
    // launch the page.
    Intent open = Shadows.shadowOf(notice.actions[0].actionIntent).getSavedIntent();
    DolphinForegroundService service =
        Robolectric.buildService(DolphinForegroundService.class).create().get();
    Shadows.shadowOf(app)
        .setComponentNameAndServiceForBindService(
            new ComponentName(app, DolphinForegroundService.class), service.onBind(open));
    Robolectric.buildActivity(DolphinMainActivity.class, open).setup();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // The page starts the service, then asks it to start detecting.
    List<String> actions = new ArrayList<>();
    // Drains every started-service intent in order. Each must target the foreground service, and
    // the start-detection action only has to appear among them, so other starts are allowed.
    for (Intent started = Shadows.shadowOf(app).getNextStartedService();
        started != null;
        started = Shadows.shadowOf(app).getNextStartedService()) {
      assertEquals(new ComponentName(app, DolphinForegroundService.class), started.getComponent());
      actions.add(started.getAction());
    }
    assertTrue(
        actions.contains(
            "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_start_sound_detection"));
  }
}
