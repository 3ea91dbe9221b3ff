/*
 * Calls NotificationBroadcastReceiver.onReceive directly with the stop-sound-detection action and
 * checks that the receiver starts DolphinForegroundService with that same action, so the
 * notification's stop button reaches the service.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NotificationBroadcastReceiverTest {

  /**
   * The same string is both sent to the receiver and expected on the started service's intent.
   */
  private static final String ACTION_STOP =
      "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_stop_sound_detection";

  @Test
  public void stopButtonIsForwardedToTheForegroundService() {
    Application app = RuntimeEnvironment.getApplication();

    new NotificationBroadcastReceiver()
        .onReceive(app, new Intent(app, NotificationBroadcastReceiver.class).setAction(ACTION_STOP));
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // getNextStartedService returns null when nothing was started, which would fail the test on
    // the next line.
    Intent started = Shadows.shadowOf(app).getNextStartedService();
    assertEquals(new ComponentName(app, DolphinForegroundService.class), started.getComponent());
    assertEquals(ACTION_STOP, started.getAction());
  }
}
