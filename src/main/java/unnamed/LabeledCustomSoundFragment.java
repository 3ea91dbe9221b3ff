/*
 * Shows one saved custom sound as a preference screen with play, date and delete entries. Creating
 * the view binds to the foreground service. onServiceConnected casts the binder, finds the saved
 * recording whose id matches the intent extra, shows its date and loads its clip file into a
 * RecordingPlayer. Tapping play toggles playback, and detection is paused while the clip plays and
 * resumed afterwards when it was on at connect time. Delete opens a confirmation dialog;
 * destroying the view stops playback, restarts detection and unbinds.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;

import java.time.Instant;
import java.util.Date;
import java.util.Optional;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.List;
import com.google.common.flogger.GoogleLogger;
import androidx.preference.PreferenceFragmentCompat;
import androidx.appcompat.app.AlertDialog;

/** View recorded custom sound. */
public final class LabeledCustomSoundFragment extends PreferenceFragmentCompat implements ServiceConnection {

  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/dolphin/ui/customsounds/LabeledCustomSoundFragment");

  /**
   * Its audio data is handed over only in onServiceConnected.
   */
  private final RecordingPlayer stopHandler = new RecordingPlayer();
  public ServiceBinder viewModel;
  private Preference namePreference;
  private byte[] modelData;
  /**
   * Whether detection was running when the service connected; only then does playback pause and
   * resume it.
   */
  private boolean isRecording = false;
  public SoundChipViewModel lifecycleObserver;

  public Optional<ScribeConfigMessage> matchingRecording;

  /** Sets up the preferences view for the recording name and the play recording button. */
  @Override
  public void onCreatePreferences(Bundle state, String key) {
    setPreferencesFromResource(R.xml.custom_play_sound_view, null);
    // Only the play entry is kept, because its title and icon flip between play and pause.
    namePreference = findPreference(getString(R.string.custom_play_button_key));
  }

  /** Sets the title and binds to the foreground service. */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getActivity().setTitle(getActivity().getIntent().getStringExtra("sound_event_name"));
    lifecycleObserver = new SoundChipViewModel(getActivity());
    getLifecycle().addObserver(lifecycleObserver);
    getActivity()
        .bindService(
            AppUtils.createForegroundServiceIntent(getContext()), this, Context.BIND_AUTO_CREATE);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /** Updates play button state and icon to match the recording state. */
  public void updateRecordingState(boolean isPlaying) {
    namePreference.setTitle(
        isPlaying
            ? R.string.custom_play_pause_button_title
            : R.string.custom_play_button_title);
    namePreference.setIcon(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
    // With no bound service, or with detection off at connect time, the title and icon still flip
    // but detection is left alone.
    if (viewModel != null && isRecording) {
      if (isPlaying) {
        viewModel.stopDetection();
      } else {
        viewModel.startDetection();
      }
    }
  }

  /** Handles play and delete button. */
  @Override
  public boolean onPreferenceTreeClick(Preference preference) {
    if (preference.getKey().equals(getString(R.string.custom_play_button_key))) {
      // Each tap toggles: a playing clip is stopped, otherwise playback starts with
      // ProgressButtonListener kind 0 attached.
      if (stopHandler.isPlaying()) {
        stopHandler.stop();
        updateRecordingState(false);
      } else {
        stopHandler.play(new ProgressButtonListener(this, 0));
        updateRecordingState(true);
      }
    } else if (preference.getKey().equals(getString(R.string.delete_recording_button_key))) {

      // Create the custom alert dialog.
      String name = matchingRecording.get().summary;
      LayoutInflater inflater = getLayoutInflater();
      View dialogLayout =
          inflater.inflate(R.layout.dolphin_dialog_title, /* root= */ null);
      TextView dialogTitleTextView = dialogLayout.findViewById(R.id.dialog_title);
      dialogTitleTextView.setText(getString(R.string.delete_recording_dialog_text, name));
      AlertDialog.Builder msgDialog = AppUtils.createDialogBuilder(getActivity());
      msgDialog.setCustomTitle(dialogLayout);

      msgDialog.setMessage(getString(R.string.delete_recording_dialog_warning));
      msgDialog.setPositiveButton(
          getString(R.string.inference_dialog_positive_button),
          new DialogClickHandler(this, 2));
      msgDialog.setNegativeButton(getString(R.string.alert_dialog_cancel), null);
      // show() returns the created dialog, whose message view can then be centered; the view is
      // looked up only after showing.
      msgDialog.show().findViewById(android.R.id.message).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }
    return false;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    RecordingPlayer player = stopHandler;
    if (player.isPlaying()) {
      player.stop();
    }
    // Runs after playback is stopped and while viewModel is still set, so detection starts again
    // if it was on at connect time; viewModel is cleared only afterwards.
    updateRecordingState(false);
    getActivity().unbindService(this);
    viewModel = null;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    if (service == null) {
      logger
          .atWarning()
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/dolphin/ui/customsounds/LabeledCustomSoundFragment",
              "onServiceConnected",
              108,
              "LabeledCustomSoundFragment.java")
          .log("Failed to connect to service.");
      return;
    }
    viewModel = (ServiceBinder) service;
    // Captured once per connection, so later changes to detection are not reflected here.
    isRecording =
        viewModel.isDetecting();
    String soundReference =
        getActivity().getIntent().getStringExtra("recording_sound_event_id");
    // The model's live value is treated as a list of saved recordings; findAny keeps one that
    // passes the SoundEventFilter built from the id extra.
    matchingRecording =
        ((List) viewModel.getModel().getValue()).stream()
            .filter(new SoundEventFilter(soundReference, 14))
            .findAny();

    ihu timestamp = matchingRecording.get().createdTime;
    // A recording without a creation time falls back to ihu.a before the conversion to an Instant.
    if (timestamp == null) {
      timestamp = ihu.a;
    }
    Instant date = TimestampConverter.toInstant(timestamp);
    Preference recordingDate = findPreference(getString(R.string.saved_custom_sound_date_key));
    recordingDate.setSummary(
        getString(
            R.string.saved_custom_sound_date,
            DateFormat.getDateInstance().format(Date.from(date))));

    // The clip file lives in the app's files directory. Its path is "<filesDir>/" plus the
    // recording's file name.
    String filepath = getActivity().getFilesDir().toString().concat(File.separator);
    String filename = matchingRecording.get().recordingFileName;
    // The whole file is read into memory. On an IOException the failure is logged and modelData
    // keeps its previous value, which is still passed to the player below.
    try (InputStream inputStream = new FileInputStream(filepath.concat(filename))) {
      this.modelData = com.google.common.io.ByteStreams.toByteArray(inputStream);
    } catch (IOException e) {
      logger
          .atWarning()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/dolphin/ui/customsounds/LabeledCustomSoundFragment",
              "onServiceConnected",
              136,
              "LabeledCustomSoundFragment.java")
          .log("Failed to add custom sound model data.");
    }
    stopHandler.setAudioData(modelData);
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // Reset controller to null when disconnected.
    viewModel = null;
  }
}
