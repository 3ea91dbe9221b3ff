/*
 * Drives the foreground detection service against a scripted microphone and checks which alerts it
 * posts. Each test first sets a ShadowAudioRecord source. listenFor then starts detection and
 * hooks a callback that counts classified windows. It polls the shadow notification manager until
 * a notification appears on the wanted channel, or until enough windows pass without one. The
 * service controller is kept in a field, and the @After method uses it to send the stop action and
 * destroy the service before the audio source is cleared.
 */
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
import android.os.Looper;
import androidx.preference.TwoStatePreference;
import com.google.audio.hearing.visualization.accessibility.Microphone;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings.DolphinSettingsPreferenceActivity;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import unnamed.NotificationUtils;
import unnamed.ServiceBinder;
import unnamed.SoundSettingsFragment;
import unnamed.TextSink;

/** Dolphin's service hearing the microphone and alerting on what it detects. */
@RunWith(RobolectricTestRunner.class)
public class DolphinSoundAlertTest {

  /**
   * Prefix of the service's notification actions; suffixes such as start_sound_detection and
   * stop_sound_detection are appended to it.
   */
  private static final String ACTION =
      "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_";

  private final Application app = RuntimeEnvironment.getApplication();
  private ServiceController<DolphinForegroundService> service;

  @After
  public void stopListening() throws Exception {
    if (service != null) {
      // The audio engine is the app's one instance: detection stops, as the notification's stop
      // button does, so its listener does not outlive the test.
      service.withIntent(new Intent(ACTION + "stop_sound_detection")).startCommand(0, 2).destroy();
    }
    // Its microphone stops before the source goes, or it reads on into later tests.
    Microphone.newAudioEngine();
    ShadowAudioRecord.clearSource();
  }

  @Test
  public void beepingToneAtThreeKilohertzPostsTheAlarmAlert() throws Exception {
    // From here on, every AudioRecord read returns the beeping source's samples.
    ShadowAudioRecord.setSource(Microphone.beeping(3000));

    // With soundsOnly true, only windows in which something was detected count toward giving up,
    // so a null result means five such windows passed without an alert.
    Notification alert = listenFor(NotificationUtils.EMERGENCY_KEY, true);

    assertNotNull(alert);
    // The alert's title must equal the app's alarm sound text.
    assertEquals(
        app.getString(unnamed.R.string.visualization_sound_text_alarm),
        alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
  }

  @Test
  public void detectedSoundsRecordingIsKeptUnderItsEventId() throws Exception {
    ShadowAudioRecord.setSource(Microphone.beeping(3000));
    assertNotNull(listenFor(NotificationUtils.EMERGENCY_KEY, true));

    // The custom-sound detector's beep: once its audio is in, the detector keeps the clip for the
    // event, which the service then offers as a sound model of that id.
    ServiceBinder binder = (ServiceBinder) service.get().onBind(new Intent(app, DolphinForegroundService.class));
    // Polls for up to ten seconds, draining the main looper each round so work queued there runs,
    // until any pending request id has a sound model on the binder.
    long end = System.currentTimeMillis() + 10_000;
    while (System.currentTimeMillis() < end && service.get().pendingRequests.keySet().stream()
        .noneMatch(id -> binder.hasSoundModel((String) id))) {
      Thread.sleep(100);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(service.get().pendingRequests.keySet().stream()
        .anyMatch(id -> binder.hasSoundModel((String) id)));
  }

  @Test
  public void silencePostsNoAlert() throws Exception {
    ShadowAudioRecord.setSource(Microphone.silent());

    assertNull(listenFor(NotificationUtils.EMERGENCY_KEY, false));
  }

  @Test
  public void alarmTurnedOffInSoundSettingsPostsNoAlert() throws Exception {
    // The sound_type extra is set to true, and the test then expects a SoundSettingsFragment under
    // that tag.
    Intent settings =
        new Intent(app, DolphinSettingsPreferenceActivity.class).putExtra("sound_type", true);
    DolphinSettingsPreferenceActivity activity =
        Robolectric.buildActivity(DolphinSettingsPreferenceActivity.class, settings).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    SoundSettingsFragment page =
        (SoundSettingsFragment)
            activity.getSupportFragmentManager().findFragmentByTag("SoundSettingsFragment");
    TwoStatePreference alarm = page.findPreference(app.getString(0x7f1304bf));
    // Clicking a two-state preference toggles it, so the unchecked assertion also shows it started
    // checked.
    alarm.performClick();
    assertFalse(alarm.isChecked());
    ShadowAudioRecord.setSource(Microphone.beeping(3000));

    // Same beep and sounds-only counting as the alarm test, yet no notification may appear on the
    // emergency channel.
    assertNull(listenFor(NotificationUtils.EMERGENCY_KEY, true));
  }

  /**
   * Starts detection and returns the first notification on the channel, or null when none came
   * while the detector classified five windows of the microphone's audio (five in which it
   * detected sounds, when soundsOnly).
   */
  private Notification listenFor(String channel, boolean soundsOnly) throws Exception {
    Microphone.newAudioEngine();
    // Grants RECORD_AUDIO in the shadow application, so a permission check made by the service
    // passes.
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    Intent start = new Intent(app, DolphinForegroundService.class).setAction(ACTION + "start_sound_detection");
    // create() followed by startCommand with start id 1 delivers the start action through
    // onStartCommand, as the system would.
    service = Robolectric.buildService(DolphinForegroundService.class, start).create().startCommand(0, 1);
    // Incremented from whatever thread calls the callback and read by the polling loop, hence
    // atomic.
    AtomicInteger windows = new AtomicInteger();
    service.get().scribeClient.addSoundEventCallback(new TextSink() {
      @Override
      public String getText() {
        return "dolphin_sound_event_detection_960ms_thresholds.binarypb";
      }

      @Override
      public void setItems(List list) {
        // With soundsOnly false every window counts; with it true, only non-empty lists count, so
        // silence alone cannot end the wait.
        if (!soundsOnly || !list.isEmpty()) {
          windows.incrementAndGet();
        }
      }

      @Override
      public void setItemEnabled(String item, boolean enabled) {}
    });
    NotificationManager notifications =
        (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    long end = System.currentTimeMillis() + 60_000;
    while (System.currentTimeMillis() < end) {
      // The count is sampled before the looper is drained and notifications are read. A
      // notification posted while the fifth window arrives is therefore still found before the
      // method gives up.
      boolean heard = windows.get() >= 5;
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      for (Notification notification : Shadows.shadowOf(notifications).getAllNotifications()) {
        // Only the channel id is compared; the first match in the shadow's list is returned.
        if (channel.equals(notification.getChannelId())) {
          return notification;
        }
      }
      if (heard) {
        return null;
      }
      // The pause lets the detector's own threads classify more audio between polls.
      Thread.sleep(100);
    }
    // Reached only if neither a notification nor five counted windows came within sixty seconds. A
    // stalled detector therefore fails the test rather than passing as silence.
    throw new AssertionError("The detector classified no audio");
  }
}
