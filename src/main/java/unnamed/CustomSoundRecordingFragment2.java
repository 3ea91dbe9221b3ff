/*
 * Drives a custom-sound recording screen. When the activity's service LiveData delivers a
 * DolphinServiceBinder, onChanged registers this fragment as sound listener and level callback,
 * and startRecording arms the detection graph with a fresh id and runs the progress bar. process
 * stores each audio level in loudnessValues and draws it on the UI thread, while
 * onTranscriptsUpdated shows matching labels as text chips. When onTextChanged reports the current
 * recording id, the accumulated data is handed to the next fragment through its arguments.
 * onSaveInstanceState and onViewStateRestored carry the id, progress timing, loudness history and
 * labels across view recreation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.RecordingVisualizer;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundRecordingActivity;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/** A fragment that enables recording sounds. */
public final class CustomSoundRecordingFragment2 extends BaseRecordingFragment
    implements DolphinCallback, FloatProcessor, Observer {

  public static final Duration progressDuration = Duration.ofMillis(500);

  public ProgressBar progressBar;
  public LinearLayout progressContainer;
  public RecordingVisualizer visualizer;

  /**
   * Null until onChanged receives a binder, which is why onDestroyView checks it before
   * unregistering.
   */
  private DolphinServiceBinder detector;

  /**
   * True only when this fragment found the detector idle and started it, so leaving the screen
   * stops recording only in that case.
   */
  private boolean stopOnDestroy = false;
  /**
   * Its keys are the labels that onTranscriptsUpdated drops before showing chips.
   */
  public final ImmutableMap sensitivities = IntentFactory.createSensitivityMap();
  /**
   * Every access synchronizes on the list itself, because process appends to it while
   * replaceWithFragment and onSaveInstanceState copy it into float arrays.
   */
  public final List loudnessValues = new ArrayList<>();

  /**
   * Always replaced as a whole rather than mutated.
   */
  public List detectedLabels = new ArrayList<>();
  /**
   * Empty until startRecording gets an id from a ready detector, or until a restore supplies one;
   * onTextChanged ignores events for any other id, and onChanged only starts recording while this
   * is empty.
   */
  private Optional recordingEventId = Optional.empty();
  /**
   * Holds the latest progress animator so it can be ended on replacement or view destruction, and
   * so its remaining time can be saved.
   */
  private Optional progressAnimator = Optional.empty();

  @Override
  public int getLayoutResId() {
    return 2131624020;
  }

  @Override
  public String getLanguage() {
    return "dolphin_sound_event_detection_960ms_thresholds.binarypb";
  }

  /**
   * Reuses this fragment's own arguments Bundle, so the fragment must have been created with
   * arguments; recording_count starts at 0 when absent, so the first hand-off stores 1.
   */
  private void replaceWithFragment(Fragment fragment) {
    Bundle extraData = getArguments();
    if (recordingEventId.isPresent()) {
      extraData.putString("recording_sound_event_id", (String) recordingEventId.get());
    }
    // Copying under the lock keeps process from appending halfway through the copy.
    synchronized (loudnessValues) {
      extraData.putFloatArray("loudness_values", eyw.p(loudnessValues));
    }
    extraData.putInt("recording_count", extraData.getInt("recording_count") + 1);
    fragment.setArguments(extraData);
    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(
        android.R.id.content,
        fragment,
        fragment.getClass().getSimpleName());
    transaction.commit();
  }

  @Override
  public void onTranscriptsUpdated(List labels) {
    // Keeps only labels flagged to match by name, strips them, and removes any whose stripped form
    // is a sensitivity key.
    ImmutableList newDetectedLabels =
        (ImmutableList)
            labels.stream()
                .filter(label -> ((SoundLabel) label).shouldMatchToName())
                .map(label -> ((SoundLabel) label).strippedLabel())
                .filter(label -> !sensitivities.containsKey(label))
                .collect(ImmutableList.toImmutableList());

    // If there are no labels to show don't replace labels that were previously detected.
    if (!newDetectedLabels.isEmpty()) {
      detectedLabels = newDetectedLabels;
    }
    // Called even when nothing changed; refreshDetectedLabels returns early on an empty list, so
    // the existing chips stay.
    refreshDetectedLabels();
  }

  @Override
  public void process(float[] result, float[] buffer) {
    // The converted level of result[0] is scaled by 2.5 before it is both stored and drawn, so the
    // saved history matches what was shown.
    float loudness = (float) IntentFactory.toLoudness(result[0]) * 2.5f;
    synchronized (loudnessValues) {
      loudnessValues.add(loudness);
    }
    getActivity()
        .runOnUiThread(
            () -> {
              visualizer.updateWaveFormLayer(loudness);
            });
  }

  @Override
  public void onTextChanged(String id, boolean remove) {
    // Only events for the recording this screen started lead anywhere; remove sends the user to
    // CustomSoundRecordingFragment, otherwise to RecordingProgressFragment.
    if (recordingEventId.isPresent() && ((String) recordingEventId.get()).equals(id)) {
      if (remove) {
        replaceWithFragment(new CustomSoundRecordingFragment());
      } else {
        replaceWithFragment(new RecordingProgressFragment());
      }
    }
  }

  /**
   * Resets the bar, then animates linearly from start to end; for example, a restore with progress
   * 3000, max 5000 and 2 s left animates 3000 to 5000 over 2000 ms. The previous animator is ended
   * only after the new one starts, and the new one replaces it.
   */
  public void animateProgress(int start, int end, Duration duration) {
    progressBar.setProgress(start);
    progressBar.setMax(end);
    ValueAnimator anim = ValueAnimator.ofInt(start, end);
    anim.setDuration(duration.toMillis());
    anim.setRepeatCount(0);
    anim.setInterpolator(new LinearInterpolator());
    anim.addUpdateListener(valueAnimator ->
        progressBar.setProgress((Integer) valueAnimator.getAnimatedValue()));
    anim.start();
    if (progressAnimator.isPresent()) {
      ((ValueAnimator) progressAnimator.get()).end();
    }
    progressAnimator = Optional.of(anim);
  }

  /**
   * Rebuilds the chip container on the UI thread with one TextView per label.
   */
  private void refreshDetectedLabels() {
    if (detectedLabels.isEmpty()) {
      return;
    }

    getActivity()
        .runOnUiThread(
            () -> {
              progressContainer.removeAllViews();

              for (Object label : detectedLabels) {
                TextView chipView = new TextView(getContext());
                chipView.setText(((DetectedLabel) label).unpack());
                progressContainer.addView(chipView);
              }
            });
  }

  /**
   * stopOnDestroy is decided before the detector is started; once startRecording has run,
   * isRecording no longer reflects whether this fragment owns the recording.
   */
  public void startRecording() {
    stopOnDestroy = !detector.isRecording();
    if (!detector.isRecording()) {
      detector.startRecording();
    }
    ScribeAudioEngine audioEngine = detector.service.audioEngine;

    String recordingEventId = null;
    // Without a connected SCO link and a ready detector, no id is made, recordingEventId becomes
    // empty, and onTextChanged cannot match any event.
    if (audioEngine.isScoConnected() && audioEngine.isSoundEventDetectorReady()) {
      SoundView soundEventDetector = audioEngine.soundEventDetector;
      Object soundMenu = soundEventDetector.compressor.getSoundMenu();
      // A fresh UUID per attempt means events tagged with an earlier recording's id are ignored.
      recordingEventId = UUID.randomUUID().toString();
      CustomSoundsDetectionGraph graph = ((SoundMenu) soundMenu).graph;
      // The graph's recording state is reset before the new id is set.
      graph.resetRecordingState();
      graph.setRecordingId(recordingEventId);
      RecordingMode mode = graph.settings.mode;
      Duration recordingDuration = graph.recordingDuration;
      ((GoogleLogger.Api) ((GoogleLogger.Api) CustomSoundsDetectionGraph.logger.atInfo())
              .withInjectedLogSite(
                  "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDetectionGraph",
                  "startRecording",
                  356,
                  "CustomSoundsDetectionGraph.java"))
          .log("Recording started.");
      // The start delay depends on whether the beep detector is disabled.
      boolean beepDetectorDisabled =
          mode == RecordingMode.RECORDING_AND_INFERENCE_BEEP_DETECTOR_DISABLED;
      // The task runs on the graph's executor after a delay that depends on the mode; its future
      // is stored on the graph.
      SwitchingTask task =
          new SwitchingTask(graph, beepDetectorDisabled, recordingDuration, recordingEventId, 3);
      long delayMs =
          beepDetectorDisabled
              ? CustomSoundsDetectionGraph.BEEP_DISABLED_START_DELAY.toMillis()
              : CustomSoundsDetectionGraph.DEFAULT_START_DELAY.toMillis();
      graph.recordingFuture = graph.executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }

    // ofNullable turns the not-ready case into an empty Optional.
    this.recordingEventId = Optional.ofNullable(recordingEventId);

    // Max is the recording duration in milliseconds, so the bar advances one unit per millisecond.
    animateProgress(
            0,
            (int) RecordingConstants.RECORDING_DURATION.toMillis(),
            RecordingConstants.RECORDING_DURATION);
    // Clears the chips left from a previous attempt when the secondary button restarts recording.
    progressContainer.removeAllViews();
    detectedLabels = evb.a;
  }

  @Override
  public void onChanged(Object o) {
    // A null binder is ignored, leaving any earlier detector in place.
    DolphinServiceBinder dolphinServiceBinder = (DolphinServiceBinder) o;
    if (dolphinServiceBinder != null) {
      detector = dolphinServiceBinder;
      detector.service.audioEngine.addSoundListener(this);
      detector.service.audioEngine.setLevelCallback(this);
      // After a restore the id is already present, so recreating the view does not start a second
      // recording.
      if (recordingEventId.isEmpty()) {
        startRecording();
      }
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getActivity().setTitle(2131951819);
    View view = super.onCreateView(inflater, container, savedInstanceState);
    progressBar = view.findViewById(R.id.progress_bar);
    progressContainer = view.findViewById(R.id.progress_container);
    progressContainer.setVisibility(View.VISIBLE);
    visualizer = view.findViewById(R.id.recording_visualizer);

    // Reads the colour through container, so this view must be inflated with a non-null parent.
    final int buttonColor = container.getContext().getColor(2131099760);

    setUpHeader(2131951819,
        ColorStateList.valueOf(buttonColor),
        2131951794,
        buttonColor);
    // The primary button behaves like the system back action.
    setPrimaryButton(2131951806, v -> {
      getActivity().onBackPressed();
    });
    // The secondary button starts a new recording attempt with a new id.
    setSecondaryButton(2131951790,
        v -> startRecording());
    ((CustomSoundRecordingActivity) getActivity()).serviceLiveData.observe(this, this);
    // Match the status bar icon color to the current theme mode.
    View decorView = requireActivity().getWindow().getDecorView();
    int themeMode = ThemeUtils.getThemeMode(container.getContext());
    // Mode 2 clears the light-status-bar flag and mode 1 sets it; any other mode leaves the flags
    // unchanged.
    if (themeMode == 2) {
      decorView.setSystemUiVisibility(
              decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else if (themeMode == 1) {
      decorView.setSystemUiVisibility(
              decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Ends the animator so its update listener stops touching the progress bar of a destroyed
    // view.
    if (progressAnimator.isPresent()) {
      ((ValueAnimator) progressAnimator.get()).end();
    }
    if (detector != null) {
      detector.service.audioEngine.removeSoundListener(this);
      detector.service.audioEngine.clearLevelCallback();
    }
    // Recording stops only when this fragment started it and the activity is not just being
    // recreated for a configuration change.
    if (!getActivity().isChangingConfigurations() && stopOnDestroy) {
      detector.stopRecording();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("stop_sound_detection_on_destroy", stopOnDestroy);
    if (recordingEventId.isPresent()) {
      outState.putString("recording_sound_event_id", (String) recordingEventId.get());
    }
    // The end is saved as an absolute instant, so time spent while recreating is subtracted on
    // restore; a 5000 ms animation played for 3000 ms saves now plus 2000 ms.
    if (progressAnimator.isPresent() && ((ValueAnimator) progressAnimator.get()).isRunning()) {
      Duration timeLeft =
          Duration.ofMillis(
              ((ValueAnimator) progressAnimator.get()).getDuration()
                  - ((ValueAnimator) progressAnimator.get()).getCurrentPlayTime());
      outState.putSerializable("animation_end_instant", Instant.now().plus(timeLeft));
      outState.putInt("progress_value", progressBar.getProgress());
      outState.putInt("progress_max", progressBar.getMax());
    }
    synchronized (loudnessValues) {
      outState.putFloatArray("loudness_values", eyw.p(loudnessValues));
    }
    // Labels are saved as unpacked strings and rebuilt with DetectedLabel.fromStrippedString in
    // onViewStateRestored.
    Iterable labels =
        (Iterable)
            detectedLabels.stream()
                .map(label -> ((DetectedLabel) label).unpack())
                .collect(ImmutableList.toImmutableList());
    // putStringArrayList needs an ArrayList, so a Collection is copied directly and any other
    // Iterable goes through its iterator.
    outState.putStringArrayList(
        "detected_sound_labels",
        labels instanceof Collection
            ? new ArrayList<>((Collection) labels)
            : cnx.Q(labels.iterator()));
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // A null bundle means a fresh start with nothing to restore.
    if (savedInstanceState == null) {
      return;
    }
    stopOnDestroy = savedInstanceState.getBoolean("stop_sound_detection_on_destroy", false);
    if (savedInstanceState.containsKey("recording_sound_event_id")) {
      recordingEventId = Optional.of(savedInstanceState.getString("recording_sound_event_id"));
    }
    if (savedInstanceState.containsKey("animation_end_instant")) {
      Instant endInstant = (Instant) savedInstanceState.getSerializable("animation_end_instant");
      Duration timeLeft =
          ((Duration) cnx.ae(Duration.between(Instant.now(), endInstant), Duration.ZERO));
      // Resumes the progress bar from the saved value for only the time that is left.
      animateProgress(
          savedInstanceState.getInt("progress_value"),
          savedInstanceState.getInt("progress_max"),
          timeLeft);
    }
    // The saved history is appended to the existing list.
    loudnessValues.addAll(eyw.o(savedInstanceState.getFloatArray("loudness_values")));
    getActivity()
        .runOnUiThread(
            () -> {
              // The visualizer is cleared and shows only the most recent level, not the whole
              // history.
              visualizer.resetGraphAndLoudness();
              if (!loudnessValues.isEmpty()) {
                visualizer.updateWaveFormLayer(
                    (Float) loudnessValues.get(loudnessValues.size() - 1));
              }
            });
    // Rebuilds the labels from their saved strings, then redraws the chips.
    detectedLabels =
        (List)
            savedInstanceState.getStringArrayList("detected_sound_labels").stream()
                .map(label -> DetectedLabel.fromStrippedString((String) label))
                .collect(ImmutableList.toImmutableList());
    refreshDetectedLabels();
  }
}
