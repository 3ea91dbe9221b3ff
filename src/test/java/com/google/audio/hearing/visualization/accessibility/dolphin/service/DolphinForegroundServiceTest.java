package com.google.audio.hearing.visualization.accessibility.dolphin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.BatteryManager;
import android.os.Looper;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.Shadows;
import unnamed.DolphinRepository;
import unnamed.RecordingData;
import unnamed.RecordingDataDao;
import unnamed.UsageTracker;

@RunWith(RobolectricTestRunner.class)
public class DolphinForegroundServiceTest {

  /**
   * The services a test built. Destroyed after it, so their observers of the detection client's
   * values (posted from its threads) don't run in the next test.
   */
  private final List<ServiceController<DolphinForegroundService>> services = new ArrayList<>();

  @After
  public void destroyServices() {
    services.forEach(ServiceController::destroy);
  }

  private static final String ACTION_START =
      "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_start_sound_detection";

  @Test
  public void startActionRunsDetectionInTheForeground() {
    Application app = RuntimeEnvironment.getApplication();
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    // The intent NotificationBroadcastReceiver forwards for the notification's start button.
    Intent start = new Intent(app, DolphinForegroundService.class).setAction(ACTION_START);

    DolphinForegroundService service =
        built(Robolectric.buildService(DolphinForegroundService.class, start)).create().startCommand(0, 1).get();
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

  @Test
  public void detectionAddsItsRunningTimeToTheStoredUsageEachMinute() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    Intent start = new Intent(app, DolphinForegroundService.class).setAction(ACTION_START);
    built(Robolectric.buildService(DolphinForegroundService.class, start)).create().startCommand(0, 1);

    // A minute on, the task adds the time since its last sample (here an hour and a half).
    UsageTracker tracker = UsageTracker.getInstance();
    // The tracker keeps its usage in the preferences it was first made with (an earlier test's),
    // where earlier tests' detection time may stand (a day's worth is sent and dropped).
    Field prefsField = UsageTracker.class.getDeclaredField("prefs");
    prefsField.setAccessible(true);
    SharedPreferences prefs = (SharedPreferences) prefsField.get(tracker);
    String key = tracker.appContext.getString(unnamed.R.string.str_7f130521);
    prefs.edit().remove(key).commit();
    tracker.lastSampleTime = Instant.now().minus(Duration.ofMinutes(90));
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
    long stored = prefs.getLong(key, 0L);
    assertTrue(stored >= Duration.ofMinutes(90).toMillis());
  }

  @Test
  public void cleanupDropsRecordingsOlderThanTheRetentionPeriod() throws Exception {
    DolphinForegroundService service =
        built(Robolectric.buildService(DolphinForegroundService.class)).create().get();
    DolphinRepository repository = DolphinRepository.getInstance2();
    RecordingDataDao dao = repository.database.recordingDataDao();
    Instant now = Instant.now();
    repository.executor.submit(() -> {
      dao.insert(new RecordingData(now.minus(Duration.ofDays(2)), Duration.ofSeconds(1), "old-clip", "alarm", "Alarm", new byte[0]));
      dao.insert(new RecordingData(now, Duration.ofSeconds(1), "new-clip", "alarm", "Alarm", new byte[0]));
    }).get();

    // The hourly cleanup, as the service runs it.
    service.scheduleCleanup();
    List<String> kept = repository.executor.submit(() -> {
      List<String> ids = new ArrayList<>();
      try (Cursor rows = repository.database.query("SELECT sound_event_id FROM recording_data", null)) {
        while (rows.moveToNext()) {
          ids.add(rows.getString(0));
        }
      }
      return ids;
    }).get();
    assertFalse(kept.contains("old-clip"));
    assertTrue(kept.contains("new-clip"));
  }

  @Test
  public void unpluggingAFullBatteryPostsNoLowBatteryNotification() {
    Application app = RuntimeEnvironment.getApplication();
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    Intent start = new Intent(app, DolphinForegroundService.class).setAction(ACTION_START);
    built(Robolectric.buildService(DolphinForegroundService.class, start)).create().startCommand(0, 1);
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // The battery stands at 80% when the charger is pulled out.
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 80)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    NotificationManager notifications =
        (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    assertNull(Shadows.shadowOf(notifications).getNotification(1003));
  }

  private ServiceController<DolphinForegroundService> built(
      ServiceController<DolphinForegroundService> service) {
    services.add(service);
    return service;
  }
}
