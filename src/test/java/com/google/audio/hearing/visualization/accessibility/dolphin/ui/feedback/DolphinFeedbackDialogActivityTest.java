/*
 * Tests the feedback dialog activity against a real DolphinForegroundService registered for
 * binding. A detection is made by writing silent bytes to the scribe client's levelSmoother and
 * passing a built ScribeSettingsMessage to a SoundEventHandler. The activity is opened either with
 * the extras of the bundle the service keeps in pendingRequests, or with a saved instance state.
 * The tests then follow its dialogs and check the last report kept by FeedbackLauncher.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import unnamed.FeedbackLauncher;
import unnamed.MessageLiteBuilder;
import unnamed.RecordingData;
import unnamed.ScribeSettingsMessage;
import unnamed.SoundEventHandler;
import unnamed.SoundEventLabel;

@RunWith(RobolectricTestRunner.class)
public class DolphinFeedbackDialogActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void connectedServiceShowsTheFeedbackDialog() {
    // Registered before the activity starts, so its binding connects during setup.
    bindService();

    DolphinFeedbackDialogActivity activity =
        Robolectric.buildActivity(DolphinFeedbackDialogActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertTrue(((AlertDialog) activity.feedbackDialog.get()).isShowing());
  }

  @Test
  public void feedbackOnADetectionSendsTheChosenSoundWithItsSavedClip() throws Exception {
    DolphinForegroundService service = bindService();
    // A second of the microphone's audio, then a fire alarm detected in it.
    service.scribeClient.levelSmoother.write(new byte[32000], 32000);
    new SoundEventHandler(service).setItems(List.of(detected(SoundEventLabel.FIRE_ALARM)));
    // Blocks until an empty task submitted to the recorder's executor has run, so the test
    // continues only after that executor has reached it.
    service.detectionRecorder.executor.submit(() -> {}).get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // Feedback from the alert's notification, which names the detection's recording.
    Bundle alert = (Bundle) service.pendingRequests.values().iterator().next();
    Intent intent = new Intent(app, DolphinFeedbackDialogActivity.class).putExtras(alert);
    DolphinFeedbackDialogActivity activity =
        Robolectric.buildActivity(DolphinFeedbackDialogActivity.class, intent).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // The dialog opens once the recording is read from the database, off the main thread.
    AlertDialog choice = (AlertDialog) activity.feedbackDialog.get();
    // Polls up to 500 times, 10 ms apart, so about five seconds, draining the looper so the loaded
    // recording can reach the dialog.
    for (int i = 0; i < 500 && !choice.isShowing(); i++) {
      Thread.sleep(10);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
    // Wrong sound: the report dialog, then the confirm dialog with its list of sounds.
    choice.findViewById(R.id.send_button).performClick();
    // incorrectSoundDialog holds the dialog that the send button opens.
    AlertDialog wrong = (AlertDialog) activity.incorrectSoundDialog.get();
    // Its dropdown lists the detections before any is picked.
    AutoCompleteTextView detections = wrong.findViewById(R.id.narrow_text_dropdown);
    // The only check on the list is that it is not empty.
    assertTrue(detections.getAdapter().getCount() > 0);
    // Confirms with no detection picked, which leads on to the correct-sound dialog.
    wrong.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    AlertDialog confirm = (AlertDialog) activity.correctSoundDialog.get();
    AutoCompleteTextView sounds = confirm.findViewById(R.id.narrow_text_dropdown);
    // soundKeys lists the dropdown's sound keys in order, so the index of BEEP_OR_BLEEP's key is
    // the position to pick. The listener is called directly, with that index as both position and
    // id and with null parent and view.
    int beep = activity.soundKeys.indexOf(SoundEventLabel.BEEP_OR_BLEEP.key);
    sounds.getOnItemClickListener().onItemClick(null, null, beep, beep);
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // The last kept report is the one this confirm click sent.
    FeedbackOptions report = FeedbackLauncher.keptReports.get(FeedbackLauncher.keptReports.size() - 1);
    // SELECTED_SOUND_NAME holds the UTF-8 bytes of the enum's name, not of its key.
    assertEquals("BEEP_OR_BLEEP",
        new String(file(report, "SELECTED_SOUND_NAME"), StandardCharsets.UTF_8));
    // The detection's saved clip: a WAV holding at least the second of audio before it.
    byte[] clip = file(report, "RECORDING");
    // The clip in the report must equal, byte for byte, the audioData of the recording the
    // activity loaded.
    assertArrayEquals((byte[]) ((RecordingData) activity.recordingLiveData.getValue()).audioData, clip);
    // 44 is the size of a standard WAV header, so the data after it must hold at least the 32000
    // bytes written before the detection.
    assertTrue(clip.length >= 44 + 32000);
    // Sending the report finishes the activity.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aSavedSoundChoiceBeyondTheDetectionsNowListedIsLeftUnpicked() throws Exception {
    DolphinForegroundService service = bindService();
    service.scribeClient.levelSmoother.write(new byte[32000], 32000);
    new SoundEventHandler(service).setItems(List.of(detected(SoundEventLabel.DOORBELL)));
    service.detectionRecorder.executor.submit(() -> {}).get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // Restored after the hundredth detection was picked, while fewer are listed now.
    Bundle saved = new Bundle();
    // Index 99 selects the hundredth detection; setup(saved) restores the activity from this
    // bundle.
    saved.putInt(DolphinFeedbackDialogActivity.EXTRA_KEY_SELECTED_INCORRECT_SOUND_EVENT_INDEX, 99);
    DolphinFeedbackDialogActivity activity =
        Robolectric.buildActivity(DolphinFeedbackDialogActivity.class).setup(saved).get();
    // Waits, draining the looper, until unusedSounds has entries or about five seconds pass.
    for (int i = 0; i < 500 && activity.unusedSounds.isEmpty(); i++) {
      Thread.sleep(10);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    // With fewer than 100 sounds listed, index 99 is out of range. The dropdown must then be left
    // empty rather than set, while still offering choices.
    assertTrue(activity.unusedSounds.size() < 100);
    assertEquals("", activity.soundDropdown.getText().toString());
    assertTrue(activity.soundDropdown.getAdapter().getCount() > 0);
  }

  /**
   * Creates the service and registers its onBind binder under the service's component with the
   * shadow application, so the activity's bindService connects to this instance.
   */
  private DolphinForegroundService bindService() {
    Intent bind = new Intent(app, DolphinForegroundService.class);
    DolphinForegroundService service =
        Robolectric.buildService(DolphinForegroundService.class, bind).create().get();
    IBinder binder = service.onBind(bind);
    Shadows.shadowOf(app)
        .setComponentNameAndServiceForBindService(
            new ComponentName(app, DolphinForegroundService.class), binder);
    return service;
  }

  /**
   * A report holds its files as name-to-bytes map entries. Returns the bytes of the first entry
   * with the given name, or fails the test when none has it.
   */
  private static byte[] file(FeedbackOptions report, String name) {
    for (Object file : report.files) {
      Map.Entry entry = (Map.Entry) file;
      if (entry.getKey().equals(name)) {
        return (byte[]) entry.getValue();
      }
    }
    throw new AssertionError(name + " not in the report");
  }

  /** A sound the model detected (type 2), as the detector reports it. */
  private static ScribeSettingsMessage detected(SoundEventLabel label) {
    // copyOnWrite makes the builder's instance its own copy to change, so the fields below can be
    // set on it directly before build() returns it.
    MessageLiteBuilder builder = ScribeSettingsMessage.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    ScribeSettingsMessage sound = (ScribeSettingsMessage) builder.instance;
    // name_ is the fixed text event-1 for every detection built here; address_ carries the label's
    // key and label_ its enum name.
    sound.name_ = "event-1";
    sound.address_ = label.key;
    sound.label_ = label.name();
    sound.version_ = 2;
    return builder.build();
  }
}
