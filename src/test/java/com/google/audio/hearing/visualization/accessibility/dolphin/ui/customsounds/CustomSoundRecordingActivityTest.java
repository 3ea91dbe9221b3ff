/*
 * Exercises the custom-sound flow end to end. A sound is recorded and named through
 * CustomSoundRecordingActivity's pages, listed in CustomSoundsSettingsActivity, then opened,
 * played and deleted from LabeledCustomSoundActivity; one test also has the detector notify when
 * the sound is heard again. bindService creates a DolphinForegroundService and registers its
 * binder with the shadow application, so the activities' bind calls connect to it. The service is
 * kept in a field, which the @After method uses to stop detection. record walks the pages by
 * clicking buttons found by their text, and most steps drain the main looper because fragment
 * changes and callbacks arrive through it.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import com.google.audio.hearing.visualization.accessibility.Microphone;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import unnamed.CustomSoundHelpFragment;
import unnamed.CustomSoundNameFragment;
import unnamed.CustomSoundsFragment;
import unnamed.LabeledCustomSoundFragment;
import unnamed.R;
import unnamed.RecordingInProgressFragment;
import unnamed.ScribeSettingsMessage;
import unnamed.ServiceBinder;
import unnamed.TextSink;

@RunWith(RobolectricTestRunner.class)
public class CustomSoundRecordingActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private DolphinForegroundService service;

  @After
  public void stopListening() throws Exception {
    if (service != null) {
      service.stopDetection();
    }
    // The engine's microphone stops before the source goes, or it reads on into later tests.
    Microphone.newAudioEngine();
    ShadowAudioRecord.clearSource();
  }

  @Test
  public void connectedServiceOpensTheHelpScreenOfANewRecording() {
    // Registered before the activity starts, so the activity's binding connects during setup.
    bindService();

    CustomSoundRecordingActivity activity =
        Robolectric.buildActivity(CustomSoundRecordingActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // page() returns the fragment filling android.R.id.content, which is the activity's current
    // page.
    assertTrue(page(activity) instanceof CustomSoundHelpFragment);
  }

  @Test
  public void backBeforeTheServiceConnectsLeavesTheScreen() {
    // No service answers the binding, so no page is shown yet when back is pressed.
    CustomSoundRecordingActivity activity =
        Robolectric.buildActivity(CustomSoundRecordingActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // Back is the only action taken, and no page has ever been shown.
    activity.onBackPressed();

    assertTrue(activity.isFinishing());
  }

  @Test
  public void recordedAndNamedSoundsAreListedAndPlayedAndABlankNameIsRefused() throws Exception {
    Microphone.newAudioEngine();
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    // Every recording in this test hears the same beeping source.
    ShadowAudioRecord.setSource(Microphone.beeping(1000));
    bindService();

    // The first recording also tries a blank name before the real one.
    record("Kettle", true);
    record("Doorbell", false);
    // The list is read back from storage, as a new process of the app reads it.
    service.stopDetection();
    // A new engine and a new service instance are made before the list is read.
    Microphone.newAudioEngine();
    bindService();

    PreferenceScreen rows = listedSounds();
    List<String> titles = titles(rows);
    // The titles are the failure message. containsAll ignores other rows, such as the
    // record-a-new-sound row.
    assertTrue(titles.toString(), titles.containsAll(ImmutableList.of("Kettle", "Doorbell")));

    // A listed sound's page shows when it was recorded and plays its clip.
    LabeledCustomSoundActivity page =
        Robolectric.buildActivity(
                LabeledCustomSoundActivity.class,
                rows.getPreference(titles.indexOf("Kettle")).getIntent())
            .setup()
            .get();
    // Drains queued fragment work so the LabeledCustomSoundFragment is attached before the lookup.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    LabeledCustomSoundFragment sound =
        (LabeledCustomSoundFragment)
            page.getSupportFragmentManager().findFragmentByTag("LabeledCustomSoundFragment");
    // The row's intent tells the page which sound to show, and the page is titled with that
    // sound's name.
    assertEquals("Kettle", page.getTitle().toString());
    // Only checks that the date row has a summary, not its text, so the test does not depend on
    // the clock or the locale.
    assertNotNull(
        sound.findPreference(page.getString(R.string.saved_custom_sound_date_key)).getSummary());
    Preference play = sound.findPreference(page.getString(R.string.custom_play_button_key));
    // Calls the fragment's tree-click handler directly. The play row's title then switches to the
    // pause title, showing that playback began.
    sound.onPreferenceTreeClick(play);
    assertEquals(page.getString(R.string.custom_play_pause_button_title), play.getTitle().toString());
  }

  @Test
  public void aRecordedSoundHeardAgainIsNotifiedUnderItsNameAndAnotherSoundIsNot() throws Exception {
    Microphone.newAudioEngine();
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    // The source forwards every read to whichever Microphone the reference holds, so the sound can
    // be switched mid-run without replacing the AudioRecord source.
    AtomicReference<Microphone> heard = new AtomicReference<>(Microphone.beeping(1000));
    ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
      @Override
      public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
        return heard.get().readInByteArray(data, offset, size, blocking);
      }
    });
    bindService();
    // Named Kettle; the notification title is matched against this name below.
    record("Kettle", false);
    // Starts detection by handing the start action straight to onStartCommand with start id 1.
    service.onStartCommand(
        new Intent(app, DolphinForegroundService.class)
            .setAction(
                "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_start_sound_detection"),
        0,
        1);
    // windows counts every classified window, empty or not. detected gathers labels from whatever
    // thread calls setItems, hence the copy-on-write list.
    AtomicInteger windows = new AtomicInteger();
    List<String> detected = new CopyOnWriteArrayList<>();
    service.scribeClient.addSoundEventCallback(new TextSink() {
      @Override
      public String getText() {
        return "dolphin_sound_event_detection_960ms_thresholds.binarypb";
      }

      @Override
      public void setItems(List list) {
        for (Object item : list) {
          // Each item is cast to ScribeSettingsMessage and its label_ is kept; the final check
          // searches these labels for Kettle.
          detected.add(((ScribeSettingsMessage) item).label_);
        }
        windows.incrementAndGet();
      }

      @Override
      public void setItemEnabled(String item, boolean enabled) {}
    });

    NotificationManager notifications =
        (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // Polls for up to sixty seconds. Any notification whose title is exactly Kettle counts, and
    // String.valueOf turns a missing title into the text null instead of throwing.
    long end = System.currentTimeMillis() + 60_000;
    boolean notified = false;
    while (!notified && System.currentTimeMillis() < end) {
      Thread.sleep(100);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      for (Notification notification : Shadows.shadowOf(notifications).getAllNotifications()) {
        // |= keeps notified true once any notification has matched.
        notified |= "Kettle".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
      }
    }
    assertTrue(notified);

    // A higher beep, once the graph's window holds only it, is not taken for the kettle.
    heard.set(Microphone.beeping(3000));
    // Two windows are let pass first, because labels gathered during them may still come from the
    // earlier audio; detected is cleared only after them.
    waitForWindows(windows, 2);
    detected.clear();
    waitForWindows(windows, 5);
    // The collected labels are the failure message.
    assertFalse(detected.toString(), detected.contains("Kettle"));
  }

  /**
   * Resets the counter, then waits until count windows have been classified, failing after thirty
   * seconds. The main looper is drained each round so callbacks posted there run.
   */
  private static void waitForWindows(AtomicInteger windows, int count) throws InterruptedException {
    windows.set(0);
    long end = System.currentTimeMillis() + 30_000;
    while (windows.get() < count) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("The detector classified no audio");
      }
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(100);
    }
  }

  @Test
  public void aSoundDeletedFromItsPageLeavesTheListAndItsFiles() throws Exception {
    Microphone.newAudioEngine();
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    ShadowAudioRecord.setSource(Microphone.beeping(1000));
    bindService();
    record("Kettle", false);
    PreferenceScreen rows = listedSounds();

    LabeledCustomSoundActivity page =
        Robolectric.buildActivity(
                LabeledCustomSoundActivity.class,
                rows.getPreference(titles(rows).indexOf("Kettle")).getIntent())
            .setup()
            .get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    LabeledCustomSoundFragment sound =
        (LabeledCustomSoundFragment)
            page.getSupportFragmentManager().findFragmentByTag("LabeledCustomSoundFragment");
    String id = sound.matchingRecording.get().labelName;
    sound.onPreferenceTreeClick(
        sound.findPreference(page.getString(R.string.delete_recording_button_key)));
    Button confirm =
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
    // The confirm button names what the row does.
    assertEquals(page.getString(R.string.delete_recording_button_title), confirm.getText().toString());
    confirm.performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertFalse(titles(listedSounds()).contains("Kettle"));
    // Its label, model and recording files go with it.
    assertEquals(
        List.of(), Stream.of(app.getFilesDir().list()).filter(name -> name.contains(id)).toList());
  }

  /**
   * Builds a new list activity on every call, so the returned screen is read anew and never reused
   * from an earlier call.
   */
  private static PreferenceScreen listedSounds() {
    CustomSoundsSettingsActivity list =
        Robolectric.buildActivity(CustomSoundsSettingsActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    return ((CustomSoundsFragment)
            list.getSupportFragmentManager().findFragmentByTag("CustomSoundsFragment"))
        .getPreferenceScreen();
  }

  /**
   * Titles in row order, so an index here is also the row's index in the screen; a null title
   * becomes the text null.
   */
  private static List<String> titles(PreferenceScreen rows) {
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < rows.getPreferenceCount(); i++) {
      titles.add(String.valueOf(rows.getPreference(i).getTitle()));
    }
    return titles;
  }

  /** Records a sound from the help page on and names it. */
  private void record(String name, boolean tryBlankName) throws Exception {
    // The controller is kept so the activity can be taken through pause, stop and destroy once the
    // sound is saved.
    ActivityController<CustomSoundRecordingActivity> controller =
        Robolectric.buildActivity(CustomSoundRecordingActivity.class).setup();
    CustomSoundRecordingActivity activity = controller.get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    click(activity, activity.getString(R.string.getting_started_dialog_positive_button));
    long end = System.currentTimeMillis() + 30_000;
    // page() drains the looper on each check, so the switch to the recording page can complete;
    // gives up after thirty seconds.
    while (!(page(activity) instanceof RecordingInProgressFragment)) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("Still on " + page(activity));
      }
      Thread.sleep(100);
    }
    // The recorded sound's play toggle shows a word.
    assertFalse(((RecordingInProgressFragment) page(activity)).recordButton.getText().toString().isBlank());
    // Leaves the recording page; the next line expects the naming page.
    click(activity, activity.getString(R.string.recording_in_progress_success_button));
    CustomSoundNameFragment naming = (CustomSoundNameFragment) page(activity);
    // The naming page's done button is found by its text, which is the
    // recording_start_error_recovery_button string.
    Button done = findButton(activity.getWindow().getDecorView(),
        activity.getString(R.string.recording_start_error_recovery_button));
    EditText field = naming.getView().findViewById(R.id.name_field);
    if (tryBlankName) {
      // Three spaces: a name that is blank apart from whitespace must leave done disabled.
      field.setText("   ");
      assertFalse(done.isEnabled());
    }
    field.setText(name);
    // A real name enables done; clicking it must save and finish the activity.
    assertTrue(done.isEnabled());
    done.performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
    // As the system does with a finished page: alerts come back on (they were held while recording).
    controller.pause().stop().destroy();
  }

  /**
   * Creates the service and takes its binder from onBind. The binder is registered with the shadow
   * application under the service's component, so a later bindService from an activity connects to
   * this instance.
   */
  private ServiceBinder bindService() {
    Intent bind = new Intent(app, DolphinForegroundService.class);
    service = Robolectric.buildService(DolphinForegroundService.class, bind).create().get();
    IBinder binder = service.onBind(bind);
    Shadows.shadowOf(app)
        .setComponentNameAndServiceForBindService(
            new ComponentName(app, DolphinForegroundService.class), binder);
    return (ServiceBinder) binder;
  }

  /**
   * Drains the main looper first so pending fragment transactions are applied, then returns
   * whatever fragment fills the content view, or null.
   */
  private static Fragment page(CustomSoundRecordingActivity activity) {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  private static void click(CustomSoundRecordingActivity activity, String text) {
    // findButton returns null when no shown button has that text, and the click then throws a
    // NullPointerException.
    findButton(activity.getWindow().getDecorView(), text).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Depth-first search of the view tree for the first visible Button whose text equals text
   * exactly, returning null if there is none. Hidden buttons are skipped, so a button on a page no
   * longer shown is never picked.
   */
  private static Button findButton(View view, String text) {
    if (view instanceof Button && view.isShown() && text.contentEquals(((Button) view).getText())) {
      return (Button) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        Button found = findButton(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
