package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** Each built-in sound of the sound table, detected, reaching the service's detection callback. */
@RunWith(RobolectricTestRunner.class)
public class BuiltInSoundsTest {

  @Test
  public void eachBuiltInSoundAlertsUnderItsName() {
    DolphinForegroundService service =
        Robolectric.buildService(DolphinForegroundService.class).create().get();
    shadowOf(Looper.getMainLooper()).idle();
    SoundEventHandler handler = new SoundEventHandler(service);
    NotificationManager notifications =
        (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

    for (Object entry : SoundEventRegistry.getSoundEventMap().values()) {
      EventInfo sound = (EventInfo) entry;
      // The ALARM group is raised by the fire and smoke alarms the model detects.
      SoundEventLabel detected =
          sound.label == SoundEventLabel.ALARM ? SoundEventLabel.FIRE_ALARM : sound.label;
      String name = service.getString(sound.nameRes);
      // A sustained sound (DOG, WATER) alerts once it has sounded for its whole window.
      boolean alerted = false;
      for (int second = 0; second <= 60 && !alerted; second++) {
        handler.setItems(List.of(SoundEventDetector2.detectionOf(detected)));
        shadowOf(Looper.getMainLooper()).idle();
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
          CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
          alerted |= title != null && name.contentEquals(title);
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
      }
      assertTrue(sound.label + " alerts", alerted);
    }
  }
}
