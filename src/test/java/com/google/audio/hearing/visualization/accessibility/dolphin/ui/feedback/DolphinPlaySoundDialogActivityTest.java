/*
 * Drives the play-sound dialog activity under Robolectric through its cancel, start-feedback, save
 * and play buttons, checking which screen each one launches and that the activity then finishes.
 * The play test runs the real foreground service first: audio is written into it, a detected sound
 * is handed to a SoundEventHandler, the recorder's executor is waited on, and the Bundle the
 * service stored in pendingRequests becomes the dialog's intent extras. The dialog then loads the
 * clip off the main thread into optionalSound, and pressing the toggle streams the clip to a
 * ShadowAudioTrack listener. The main looper is idled after each step so that posted work runs
 * before the assertions.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundRecordingActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import unnamed.MessageLiteBuilder;
import unnamed.RecordingData;
import unnamed.ScribeSettingsMessage;
import unnamed.SoundEventHandler;
import unnamed.SoundEventLabel;

@RunWith(RobolectricTestRunner.class)
public class DolphinPlaySoundDialogActivityTest {

  @Test
  public void showsTheSoundDialogAndCancelCloses() {
    ActivityController<DolphinPlaySoundDialogActivity> controller =
        Robolectric.buildActivity(DolphinPlaySoundDialogActivity.class).setup();
    DolphinPlaySoundDialogActivity activity = controller.get();
    // Idling runs the work the activity posted during setup, so the dialog is showing before the
    // assertions read it.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.dialog.isShowing());
    // No clip to play: the play toggle can't be pressed.
    assertFalse(activity.audioToggleButton.isEnabled());

    activity.dialog.findViewById(R.id.dolphin_feedback_cancel).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
    // Once gone, the screen no longer holds its binding to the sound service.
    controller.pause().stop().destroy();
    assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication())
        .getUnboundServiceConnections().contains(activity));
  }

  @Test
  public void startFeedbackOpensTheReportWithoutThePlayButton() {
    DolphinPlaySoundDialogActivity activity =
        Robolectric.buildActivity(DolphinPlaySoundDialogActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    activity.dialog.findViewById(R.id.dolphin_feedback_start_feeback).performClick();
    // The application shadow records each startActivity call, so the next started intent is the
    // report screen the button launched.
    Intent report = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(DolphinFeedbackDialogActivity.class.getName(), report.getComponent().getClassName());
    assertTrue(report.getBooleanExtra("hide_play_sound", false));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void saveOpensTheNamingOfTheRecordedSound() {
    Application app = RuntimeEnvironment.getApplication();
    // The event id given here must reach the naming screen unchanged, as the assertion below
    // checks.
    DolphinPlaySoundDialogActivity activity = Robolectric.buildActivity(
        DolphinPlaySoundDialogActivity.class,
        new Intent(app, DolphinPlaySoundDialogActivity.class)
            .putExtra("recording_sound_event_id", "event-1")).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    activity.dialog.findViewById(R.id.dolphin_feedback_save_sound).performClick();
    // Here the intent is read from the activity's own shadow, because the naming screen is started
    // from the activity.
    Intent naming = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(CustomSoundRecordingActivity.class.getName(), naming.getComponent().getClassName());
    assertEquals("event-1", naming.getStringExtra("recording_sound_event_id"));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void loadsTheDetectionsSavedClipAndPlaysIt() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    DolphinForegroundService service =
        Robolectric.buildService(DolphinForegroundService.class).create().get();
    // Half a second of the microphone's audio, then a fire alarm detected in it.
    service.scribeClient.levelSmoother.write(new byte[16000], 16000);
    new SoundEventHandler(service).setItems(List.of(detected(SoundEventLabel.FIRE_ALARM)));
    // Waiting on the Future of an empty task gives the recorder's executor time to reach this
    // point before the stored request is read.
    service.detectionRecorder.executor.submit(() -> {}).get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // Takes the first stored value; if the service stored none, next() throws
    // NoSuchElementException and the test fails.
    Bundle alert = (Bundle) service.pendingRequests.values().iterator().next();
    DolphinPlaySoundDialogActivity activity = Robolectric.buildActivity(
        DolphinPlaySoundDialogActivity.class,
        new Intent(app, DolphinPlaySoundDialogActivity.class).putExtras(alert)).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // The recording is read from the database off the main thread.
    for (int i = 0; i < 500 && activity.optionalSound.isEmpty(); i++) {
      Thread.sleep(10);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
    RecordingData clip = (RecordingData) activity.optionalSound.get();
    assertEquals(alert.getString("recording_sound_event_id"), clip.soundEventId);
    // The clip must hold at least the 44-byte header plus the 16000 bytes written into the
    // service, so at least 16044 bytes.
    assertTrue(((byte[]) clip.audioData).length >= 44 + 16000);

    // Play: the clip's samples (all but the WAV header) go to the audio output.
    ByteArrayOutputStream played = new ByteArrayOutputStream();
    // The listener runs on the thread that writes to the audio track, so writes to the shared
    // stream are locked.
    ShadowAudioTrack.OnAudioDataWrittenListener output = (track, data, format) -> {
      synchronized (played) {
        played.write(data, 0, data.length);
      }
    };
    ShadowAudioTrack.addAudioDataListener(output);
    assertTrue(activity.audioToggleButton.isEnabled());
    activity.audioToggleButton.performClick();
    // For a 16044-byte clip this expects 16000 bytes at the output.
    int samples = ((byte[]) clip.audioData).length - 44;
    // Gives the playback thread up to about five seconds to deliver every sample before the size
    // is compared.
    for (int i = 0; i < 500 && played.size() < samples; i++) {
      Thread.sleep(10);
    }
    // The listener is registered statically, so it is removed to keep it from collecting audio in
    // later tests.
    ShadowAudioTrack.removeAudioDataListener(output);
    assertEquals(samples, played.size());
  }

  /** A sound the model detected (type 2), as the detector reports it. */
  private static ScribeSettingsMessage detected(SoundEventLabel label) {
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
