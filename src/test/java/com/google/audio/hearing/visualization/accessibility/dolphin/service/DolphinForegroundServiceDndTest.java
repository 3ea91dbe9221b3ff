/*
 * Builds the foreground service and switches the shadow notification manager's interruption filter
 * to probe shouldShowDndPrompt. The first test expects no prompt under ALL, a prompt under
 * PRIORITY, and none after DolphinUtils.onDndPromptShown has run three times. The second expects
 * none when an existing channel already bypasses DND.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import unnamed.DolphinUtils;

/** When the service asks the user to let sound alerts through do-not-disturb. */
@RunWith(RobolectricTestRunner.class)
public class DolphinForegroundServiceDndTest {

  /**
   * Field initializers run in textual order before the instance initializer block, so
   * notifications is set by the time policy access is granted. Each test method gets a new
   * instance and grants it again.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager notifications =
      (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

  {
    Shadows.shadowOf(notifications).setNotificationPolicyAccessGranted(true);
  }

  @Test
  public void promptOnlyWhileDndIsOnAndAtMostThreeTimes() {
    DolphinForegroundService service =
        Robolectric.buildService(DolphinForegroundService.class).create().get();

    notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
    assertFalse(service.shouldShowDndPrompt(app));

    // PRIORITY is a do-not-disturb mode, and with no prompts recorded yet the prompt is expected.
    notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
    assertTrue(service.shouldShowDndPrompt(app));

    // Three recorded prompts reach the cap in the test's name, so even with DND still on no
    // further prompt is shown.
    for (int i = 0; i < 3; i++) {
      DolphinUtils.onDndPromptShown(app);
    }
    assertFalse(service.shouldShowDndPrompt(app));
  }

  @Test
  public void noPromptWhenAChannelAlreadyBypassesDnd() {
    DolphinForegroundService service =
        Robolectric.buildService(DolphinForegroundService.class).create().get();
    notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
    NotificationChannel channel =
        new NotificationChannel("bypass", "bypass", NotificationManager.IMPORTANCE_HIGH);
    channel.setBypassDnd(true);
    notifications.createNotificationChannel(channel);

    // Under PRIORITY, as in the prompting case, the only difference is the bypassing channel, and
    // the prompt is not expected.
    assertFalse(service.shouldShowDndPrompt(app));
  }
}
