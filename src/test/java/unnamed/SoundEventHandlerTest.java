/*
 * Builds DolphinForegroundService instances with Robolectric, feeds each one model-detected sounds
 * through a new SoundEventHandler, and drains the main looper before checking the service's state.
 * Three flows are covered. First, a snooze suppresses an alert together with its activeSnoozes
 * entry. Second, a repeated event id replaces its one stored history row. Third, the notification
 * settings page's switches decide whether a sound vibrates or flashes. Every service goes through
 * built so the @After method can destroy it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Vibrator;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings.DolphinNotificationPreferencesSettingActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** A batch of detected sounds reaching DolphinForegroundService's sound event handler. */
@RunWith(RobolectricTestRunner.class)
public class SoundEventHandlerTest {

  /** The services a test built, destroyed after it so their observers don't run in the next. */
  private final List<ServiceController<DolphinForegroundService>> services = new ArrayList<>();

  @After
  public void destroyServices() {
    // Destroying services in @After, rather than at the end of each test, still happens when an
    // assertion has failed.
    services.forEach(ServiceController::destroy);
  }

  @Test
  public void detectedAlarmAlertsUnlessSnoozed() {
    // Only create is run here, with no startCommand, yet the assertions below still expect an
    // alert request to be posted.
    DolphinForegroundService service =
        built(Robolectric.buildService(DolphinForegroundService.class)).create().get();
    SoundEventHandler handler = new SoundEventHandler(service);
    DolphinSoundEventTracker tracker = service.dndManager;
    NotificationManager notifications =
        (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    // ALARM's key is what snoozedEvents and activeSnoozes are keyed by. A FIRE_ALARM detection is
    // expected to fall under it.
    String alarm = SoundEventLabel.ALARM.key;

    // Snoozed from the tile: a fire alarm (covered by the ALARM policy) raises nothing.
    tracker.snoozedEvents.add(alarm);
    handler.setItems(List.of(modelSound("event-1", SoundEventLabel.FIRE_ALARM)));
    shadowOf(Looper.getMainLooper()).idle();
    // A suppressed sound leaves neither a pending request nor an activeSnoozes entry. So the entry
    // that appears later comes from the alert that was actually raised.
    assertTrue(service.pendingRequests.isEmpty());
    assertFalse(tracker.activeSnoozes.containsKey(alarm));
    // (Counted by title: an earlier test's service may still post its own sounds.)
    assertEquals(0, alarmAlerts(service, notifications));

    // Once the snooze is over, the same batch alerts: a notification and the per-sound time.
    tracker.snoozedEvents.remove(alarm);
    handler.setItems(List.of(modelSound("event-1", SoundEventLabel.FIRE_ALARM)));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, service.pendingRequests.size());
    assertTrue(tracker.activeSnoozes.containsKey(alarm));
    assertTrue(alarmAlerts(service, notifications) > 0);
  }

  @Test
  public void repeatedDetectionUpdatesTheEventsOneHistoryRow() throws Exception {
    DolphinForegroundService service =
        built(Robolectric.buildService(DolphinForegroundService.class)).create().startCommand(0, 1).get();
    SoundEventHandler handler = new SoundEventHandler(service);
    // getInstance2 gives the repository that holds the service's sound history. Its executor and
    // database are used directly below.
    DolphinRepository repository = DolphinRepository.getInstance2();
    handler.setItems(List.of(modelSound("repeat-1", SoundEventLabel.KNOCK)));
    // The repeat looks its chip up among the chips the stored rows have made.
    for (int i = 0; i < 500 && !hasChip(service, "repeat-1"); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(hasChip(service, "repeat-1"));

    // The same event heard again, now as a doorbell: its one row is replaced under the new name.
    handler.setItems(List.of(modelSound("repeat-1", SoundEventLabel.DOORBELL)));
    shadowOf(Looper.getMainLooper()).idle();
    // The query is submitted to the repository's executor, and get blocks until the task returns
    // the names.
    List<String> names = repository.executor.submit(() -> {
      List<String> stored = new ArrayList<>();
      try (Cursor rows = repository.database.query(
          "SELECT name FROM sound_event WHERE sound_event_id = ?", new Object[] {"repeat-1"})) {
        while (rows.moveToNext()) {
          stored.add(rows.getString(0));
        }
      }
      return stored;
    }).get();
    // The expected name is the DOORBELL string resource from the registry. One row holding it
    // shows that the KNOCK name was replaced, not that a second row was added.
    String doorbell = service.getString(
        ((EventInfo) SoundEventRegistry.getSoundEvents().get(SoundEventLabel.DOORBELL)).nameResId);
    assertEquals(List.of(doorbell), names);
  }

  @Test
  public void eachAlertSwitchOfTheNotificationPageChangesTheAlertItNames() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // A phone that vibrates and has a flashlight: its page has both alerts of each category.
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
    CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
    ShadowCameraCharacteristics shadowCamera = Shadow.extract(camera);
    shadowCamera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
    shadowCamera.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
    CameraManager cameras = app.getSystemService(CameraManager.class);
    shadowOf(cameras).addCamera("0", camera);
    // The torch starts off, so a later true reading can only come from an alert.
    cameras.setTorchMode("0", false);

    // Alarms vibrate and don't flash; appliances flash.
    DolphinNotificationPreferencesSettingActivity activity =
        Robolectric.buildActivity(DolphinNotificationPreferencesSettingActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    PreferenceScreen page = ((AlertSettingsFragment)
        activity.getSupportFragmentManager().findFragmentByTag("AlertSettingsFragment")).getPreferenceScreen();
    // performClick toggles each switch once. The results asserted below rely on these three
    // switches' starting states. A missing title makes titled return null, and the click then
    // throws.
    for (String title : List.of("Emergency vibration", "Emergency flash", "Appliance flash")) {
      titled(page, title).performClick();
    }

    DolphinForegroundService service =
        built(Robolectric.buildService(DolphinForegroundService.class)).create().get();
    SoundEventHandler handler = new SoundEventHandler(service);
    handler.setItems(List.of(modelSound("alarm-1", SoundEventLabel.FIRE_ALARM)));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    assertFalse(shadowOf(cameras).getTorchMode("0"));

    // BEEP_OR_BLEEP is expected to count as an appliance, so the appliance flash switch turns the
    // torch on.
    handler.setItems(List.of(modelSound("beep-1", SoundEventLabel.BEEP_OR_BLEEP)));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shadowOf(cameras).getTorchMode("0"));
  }

  /** The page's row with this title, under any heading. */
  private static Preference titled(PreferenceGroup group, String title) {
    for (int i = 0; i < group.getPreferenceCount(); i++) {
      Preference row = group.getPreference(i);
      // A group is searched recursively, while a plain row is itself the candidate. A group whose
      // search finds nothing yields null and the loop moves on, so a group's own title is never
      // matched.
      Preference found = row instanceof PreferenceGroup ? titled((PreferenceGroup) row, title) : row;
      if (found != null && title.contentEquals(found.getTitle())) {
        return found;
      }
    }
    return null;
  }

  /**
   * Records the controller for destroyServices and returns it unchanged, so the builder calls can
   * keep chaining.
   */
  private ServiceController<DolphinForegroundService> built(
      ServiceController<DolphinForegroundService> service) {
    services.add(service);
    return service;
  }

  /** The posted notifications titled with the alarm's name. */
  private static long alarmAlerts(Context context, NotificationManager notifications) {
    // String.valueOf turns a missing title into the text null. That never equals the alarm name,
    // so untitled notifications are not counted.
    String alarm = context.getString(R.string.visualization_sound_text_alarm);
    return shadowOf(notifications).getAllNotifications().stream()
        .filter(n -> alarm.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))))
        .count();
  }

  private static boolean hasChip(DolphinForegroundService service, String eventId) {
    // The view model's current chips are read once per call. The polling loop above calls this
    // repeatedly, so no observer is needed.
    for (Object chip : (List) service.viewModel.chips.getValue()) {
      if (((SoundEventItem) chip).getId().equals(eventId)) {
        return true;
      }
    }
    return false;
  }

  /** A sound the model detected (type 2), as the detector reports it. */
  private static ScribeSettingsMessage modelSound(String eventId, SoundEventLabel label) {
    MessageLiteBuilder builder = ScribeSettingsMessage.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    ScribeSettingsMessage sound = (ScribeSettingsMessage) builder.instance;
    sound.name_ = eventId;
    // address_ holds the label's key, the same string the first test uses to key snoozedEvents.
    sound.address_ = label.key;
    sound.label_ = label.name();
    sound.version_ = 2;
    return builder.build();
  }
}
