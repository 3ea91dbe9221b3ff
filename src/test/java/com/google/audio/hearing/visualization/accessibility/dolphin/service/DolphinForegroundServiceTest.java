package com.google.audio.hearing.visualization.accessibility.dolphin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DolphinForegroundServiceTest {

  private static final String ACTION_START =
      "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_start_sound_detection";

  @Test
  public void startActionRunsDetectionInTheForeground() {
    Application app = RuntimeEnvironment.getApplication();
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    // The intent NotificationBroadcastReceiver forwards for the notification's start button.
    Intent start = new Intent(app, DolphinForegroundService.class).setAction(ACTION_START);

    DolphinForegroundService service =
        Robolectric.buildService(DolphinForegroundService.class, start).create().startCommand(0, 1).get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // Detection started, so the service went to the foreground with its ongoing notification.
    Notification notification = Shadows.shadowOf(service).getLastForegroundNotification();
    assertNotNull(notification);
    assertEquals(
        DolphinForegroundService.NOTIFICATION_ID,
        Shadows.shadowOf(service).getLastForegroundNotificationId());
    assertEquals("SOUND_EVENT_SERVICE_NOTIFICATION_CHANNEL", notification.getChannelId());
    // Its text counts the sounds of the hours the history keeps (a plural taking both numbers).
    String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    assertTrue(text, text.matches("\\d+ sounds? in the last 12 hours"));
  }
}
