package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A batch of detected sounds reaching DolphinForegroundService's sound event handler. */
@RunWith(RobolectricTestRunner.class)
public class SoundEventHandlerTest {

  @Test
  public void detectedAlarmAlertsUnlessSnoozed() {
    DolphinForegroundService service =
        Robolectric.buildService(DolphinForegroundService.class).create().get();
    SoundEventHandler handler = new SoundEventHandler(service);
    DolphinSoundEventTracker tracker = service.dndManager;
    NotificationManager notifications =
        (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    String alarm = SoundEventLabel.ALARM.key;

    // Snoozed from the tile: a fire alarm (covered by the ALARM policy) raises nothing.
    tracker.snoozedEvents.add(alarm);
    handler.setItems(List.of(modelSound(SoundEventLabel.FIRE_ALARM)));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(service.pendingRequests.isEmpty());
    assertFalse(tracker.activeSnoozes.containsKey(alarm));
    assertEquals(0, shadowOf(notifications).size());

    // Once the snooze is over, the same batch alerts: a notification and the per-sound time.
    tracker.snoozedEvents.remove(alarm);
    handler.setItems(List.of(modelSound(SoundEventLabel.FIRE_ALARM)));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, service.pendingRequests.size());
    assertTrue(tracker.activeSnoozes.containsKey(alarm));
    assertTrue(shadowOf(notifications).size() > 0);
  }

  /** A sound the model detected (type 2), as the detector reports it. */
  private static ScribeSettingsMessage modelSound(SoundEventLabel label) {
    MessageLiteBuilder builder = ScribeSettingsMessage.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    ScribeSettingsMessage sound = (ScribeSettingsMessage) builder.instance;
    sound.name_ = "event-1";
    sound.address_ = label.key;
    sound.label_ = label.name();
    sound.version_ = 2;
    return builder.build();
  }
}
