/*
 * Feeds a fire alarm through SoundEventHandler into a started DolphinForegroundService and presses
 * the alert's snooze-confirm action with option 0. It then feeds two more fire alarms, 14 and then
 * 15 minutes later. The count of pending alert requests shows that the second alarm is held back
 * and the third gets through. Time moves only through passTime, which advances Robolectric's clock
 * and then drains the loopers that hold delayed work.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.receiver.NotificationBroadcastReceiver;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** Snoozing a sound from its notification. */
@RunWith(RobolectricTestRunner.class)
public class SnoozeAlarmTest {

  private static final String ACTION_CONFIRM =
      "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_confirm";

  @Test
  public void alarmSnoozedForTheFirstOptionStaysSilentForFifteenMinutes() {
    Application app = RuntimeEnvironment.getApplication();
    DolphinForegroundService service =
        Robolectric.buildService(DolphinForegroundService.class).create().startCommand(0, 1).get();
    SoundEventHandler handler = new SoundEventHandler(service);
    handler.setItems(List.of(modelSound("event-1", SoundEventLabel.FIRE_ALARM)));
    // Draining the main looper lets the handler's queued work post the first alert, so
    // pendingRequests holds the one entry read below.
    shadowOf(Looper.getMainLooper()).idle();

    // The notification's snooze confirm button with the first option (15 minutes) picked.
    Bundle alert = (Bundle) service.pendingRequests.values().iterator().next();
    // The receiver is called directly. The alert's own Bundle is copied into the intent as extras,
    // plus index 0 for the first snooze option.
    new NotificationBroadcastReceiver()
        .onReceive(
            app,
            new Intent(app, NotificationBroadcastReceiver.class)
                .setAction(ACTION_CONFIRM)
                .putExtras(alert)
                .putExtra("snooze_selected_option_index", 0));
    shadowOf(Looper.getMainLooper()).idle();

    // Past the one-minute repeat limit, a second alarm is still silent at 14 minutes.
    passTime(Duration.ofMinutes(14));
    handler.setItems(List.of(modelSound("event-2", SoundEventLabel.FIRE_ALARM)));
    shadowOf(Looper.getMainLooper()).idle();
    // Still one request after 14 minutes. That is long past the separate one-minute repeat limit,
    // so the snooze is what held this alarm back.
    assertEquals(1, service.pendingRequests.size());

    passTime(Duration.ofMinutes(1));
    handler.setItems(List.of(modelSound("event-3", SoundEventLabel.FIRE_ALARM)));
    shadowOf(Looper.getMainLooper()).idle();
    // At 15 minutes the snooze has run out, and the third alarm adds a second request.
    assertEquals(2, service.pendingRequests.size());
  }

  /** The clock moves on once; then each tracker thread runs what is due. */
  private static void passTime(Duration duration) {
    ShadowSystemClock.advanceBy(duration);
    for (Looper looper : ShadowLooper.getAllLoopers()) {
      // Only live loopers on threads named fre are idled, so timed tasks on them that fell due
      // during the advance can run. The main looper is drained last, to handle what they posted.
      if (looper.getThread().getName().equals("fre") && looper.getThread().isAlive()) {
        shadowOf(looper).idle();
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A sound the model detected (type 2), as the detector reports it. */
  private static ScribeSettingsMessage modelSound(String eventId, SoundEventLabel label) {
    // Fields are written directly on builder.instance. copyOnWrite is called first so the writes
    // land on the builder's own copy, not on DEFAULT_INSTANCE.
    MessageLiteBuilder builder = ScribeSettingsMessage.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    ScribeSettingsMessage sound = (ScribeSettingsMessage) builder.instance;
    sound.name_ = eventId;
    sound.address_ = label.key;
    sound.label_ = label.name();
    sound.version_ = 2;
    return builder.build();
  }
}
