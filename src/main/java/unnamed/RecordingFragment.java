/*
 * Runs one custom sound recording attempt. When the host activity's recordingService delivers a
 * binder, the page registers for sound event results and audio levels. If no recording id is held
 * yet, it starts detection if needed, schedules a recording in the custom sounds detector under a
 * fresh random id, and animates the progress bar over the recording timeout. Audio levels feed a
 * loudness trace and detected labels fill a container. When the detector reports the result for
 * the held id, the page hands the id, the loudness values and an incremented count to either the
 * success page or the failure page.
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

import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.RecordingVisualizer;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundRecordingActivity;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Floats;
import com.google.common.base.MoreObjects;

/**
 * Prompts the user to start recording a real-world sound event.
 */
public final class RecordingFragment extends GlifMixinActivity implements SoundEventListener, FloatBlockProcessor, Observer {

  public static final Duration FRAME_INTERVAL = Duration.ofMillis(500L);

  public LinearLayout detectedLabelsContainer;
  public ProgressBar progressBar;
  public RecordingVisualizer visualizer;

  public final LoudnessBuffer loudnessBuffer = SoundEventRegistry.createLoudnessBuffer();
  /**
   * Synchronized because process appends to it while saving and page switching read it; process
   * posts its UI work through runOnUiThread, so it may run off the UI thread.
   */
  public final List loudnessValues = Collections.synchronizedList(new ArrayList());
  /**
   * Replaced as a whole rather than edited, and may hold an immutable list.
   */
  public List detectedLabels = new ArrayList();

  /**
   * Id of the recording this page waits for; empty until a recording starts or one is restored.
   */
  private Optional recordingSoundEventId = Optional.empty();
  private Optional animator = Optional.empty();
  /**
   * True once this page has turned detection on itself; it is saved across recreation and decides
   * whether detection stops when the view is destroyed.
   */
  private boolean detectionActive = false;
  private ServiceBinder viewModel;

  @Override
  public String getText() {
    return "dolphin_sound_event_detection_960ms_thresholds.binarypb";
  }

  /**
   * Gets the layout resource to use for this fragment.
   */
  @Override
  public int getLayoutResource() {
    return R.layout.glif_custom_sound_recording_layout;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getActivity().setTitle(R.string.custom_sounds_title);
    View view = super.onCreateView(inflater, container, savedInstanceState);
    progressBar = view.findViewById(R.id.progressBar);
    detectedLabelsContainer = view.findViewById(R.id.detected_sound_labels_container);
    detectedLabelsContainer.setVisibility(View.VISIBLE);
    visualizer = view.findViewById(R.id.volume);
    int onSurfaceColor = container.getContext().getColor(R.color.dolphin_on_primary);
    super.setHeaderAndDescription(
        R.string.custom_sounds_title,
        ColorStateList.valueOf(onSurfaceColor),
        R.string.custom_sounds_subtitle_text,
        onSurfaceColor);
    super.setPrimaryButton(
        R.string.custom_sounds_button_text, new FragmentClickListener(this, 20));
    super.setSecondaryButton(R.string.alert_dialog_cancel, new RecordingClickListener(this, 1));
    ((CustomSoundRecordingActivity) getActivity())
        .recordingService.observe(
            this, this);

    // Match the status bar icons to the theme mode.
    View decorView = requireActivity().getWindow().getDecorView();
    int currentMode = SoundEventRegistry.getThemeMode(container.getContext());
    if (currentMode == 2) {
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else if (currentMode == 1) {
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    return view;
  }

  @Override
  public void onChanged(Object viewModel) {
    if (viewModel == null) {
      return;
    }

    this.viewModel = (ServiceBinder) viewModel;
    DolphinForegroundService service = this.viewModel.service;
    service.scribeClient.addSoundEventListener(this);
    service.scribeClient.setLevelListener(this);

    // A held id, for example one restored from saved state, means a recording is already under
    // way, so no second one is started.
    if (recordingSoundEventId.isEmpty()) {
      startRecording();
    }
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    if (savedInstanceState == null) {
      return;
    }
    detectionActive = savedInstanceState.getBoolean("stop_sound_detection_on_destroy", false);
    if (savedInstanceState.containsKey("recording_sound_event_id")) {
      // Restoring the id here is what keeps onChanged from starting a new recording after
      // recreation.
      recordingSoundEventId = Optional.of(savedInstanceState.getString("recording_sound_event_id"));
    }
    if (savedInstanceState.containsKey("animation_end_instant")) {
      Instant endTime = (Instant) savedInstanceState.getSerializable("animation_end_instant");
      // The end was saved as an absolute instant, so time spent away is subtracted: 6 s left at
      // save and 2 s away gives 4 s. An end that has already passed is clamped to zero, so the bar
      // jumps straight to its maximum.
      Duration remaining = Duration.between(Instant.now(), endTime);
      animateProgress(
          savedInstanceState.getInt("progress_value"),
          savedInstanceState.getInt("progress_max"),
          remaining.isNegative() ? Duration.ZERO : remaining);
    }

    // Saved values are appended to whatever the list already holds.
    loudnessValues.addAll(Floats.asList(savedInstanceState.getFloatArray("loudness_values")));
    getActivity().runOnUiThread(new UiUpdateRunnable(this, 20));
    // Labels are rebuilt from the saved strings with SoundEventMapper kind 13.
    detectedLabels =
        (List) savedInstanceState.getStringArrayList("detected_sound_labels").stream()
            .map(new SoundEventMapper(13))
            .collect(ImmutableList.toImmutableList());
    refreshLabels();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("stop_sound_detection_on_destroy", detectionActive);
    if (recordingSoundEventId.isPresent()) {
      outState.putString("recording_sound_event_id", (String) recordingSoundEventId.get());
    }
    if (animator.isPresent() && ((ValueAnimator) animator.get()).isRunning()) {
      // Time left is duration minus play time, so a 10000 ms animation at 4000 ms played leaves
      // 6000 ms; it is stored as now plus that amount.
      Duration timeLeft =
          Duration.ofMillis(
              ((ValueAnimator) animator.get()).getDuration()
                  - ((ValueAnimator) animator.get()).getCurrentPlayTime());
      Instant instant = Instant.now().plus(timeLeft);
      outState.putSerializable("animation_end_instant", instant);
      outState.putInt("progress_value", progressBar.getProgress());
      outState.putInt("progress_max", progressBar.getMax());
    }
    outState.putFloatArray("loudness_values", Floats.toArray(loudnessValues));
    Collection items =
        (Collection) detectedLabels.stream()
            .map(new SoundEventMapper(14))
            .collect(ImmutableList.toImmutableList());
    // putStringArrayList needs an ArrayList, so the immutable list is copied.
    ArrayList arr = new ArrayList(items);
    outState.putStringArrayList("detected_sound_labels", arr);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Ends the animator so it does not keep running past this view.
    if (animator.isPresent()) {
      ((ValueAnimator) animator.get()).end();
    }
    if (viewModel != null) {
      viewModel.service.scribeClient.removeSoundEventListener(this);
      this.viewModel.service.scribeClient.clearLevelListener();
    }
    // Detection keeps running across configuration changes, and it is stopped only when this page
    // started it.
    if (!getActivity().isChangingConfigurations() && detectionActive && viewModel != null) {
      viewModel.stopDetection();
    }
  }

  @Override
  public void process(float[] left, float[] right) {
    // Only the first sample of the left block is used, converted to loudness and scaled by 2.5;
    // each call adds exactly one value to the trace.
    float loudness = (float) AppUtils.toLoudness(left[0]) * 2.5F;
    loudnessValues.add(Float.valueOf(loudness));
    getActivity().runOnUiThread(new LoudnessUpdateRunnable(this, loudness, 1));
  }

  @Override
  public void setItems(List detections) {
    // Detections pass SwitchPredicate kind 3, are mapped with SoundEventMapper kind 12 and are
    // then filtered against this page. An empty result keeps the previous labels on screen.
    ImmutableList filtered =
        (ImmutableList) detections.stream()
            .filter(new SwitchPredicate(3))
            .map(new SoundEventMapper(12))
            .filter(new SoundEventFilter(this, 15))
            .collect(ImmutableList.toImmutableList());
    if (!filtered.isEmpty()) {
      detectedLabels = filtered;
    }
    refreshLabels();
  }

  @Override
  public void setItemEnabled(String id, boolean success) {
    // Results for other ids, and any result while no id is held, are ignored.
    if (recordingSoundEventId.isPresent() && ((String) recordingSoundEventId.get()).equals(id)) {
      if (success) {
        openRecordingFragment(new RecordingInProgressFragment());
        return;
      }
      openRecordingFragment(new RecordingFailedFragment());
    }
  }

  public void animateProgress(int value, int maxValue, Duration timeout) {
    progressBar.setProgress(value);
    progressBar.setMax(maxValue);
    // Animates linearly from value to maxValue over the timeout, and the update listener writes
    // each value to the progress bar.
    ValueAnimator animator = ValueAnimator.ofInt(value, maxValue);
    animator.setDuration(timeout.toMillis());
    animator.setRepeatCount(0);
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(
        /* listener= */ new ProgressUpdateListener(this, 16));
    animator.start();
    // The new animator starts before the previous one is ended, and only the newest is kept for
    // saving and teardown.
    if (this.animator.isPresent()) {
      ((ValueAnimator) this.animator.get()).end();
    }
    this.animator = Optional.of(animator);
  }

  public void startRecording() {
    // Ownership is recorded only when detection was off; if it was already running, this page
    // leaves it running afterwards.
    detectionActive = detectionActive || !viewModel.isDetecting();
    if (!viewModel.isDetecting()) {
      viewModel.startDetection();
    }

    ScribeAudioEngine controller =
        viewModel.service.scribeClient;
    boolean recording = controller.isRecording();
    String soundEventId = null;
    // A recording is set up only while the engine is recording and sound events are enabled.
    if (recording && controller.isSoundEventEnabled()) {
      // Starts a new custom sound recording in the detection graph.
      SoundEventDetector2 manager = controller.soundEventDetector;
      Object holder = manager.audioSource.get();
      soundEventId = UUID.randomUUID().toString();
      CustomSoundsDetector graph = ((DetectionFacade) holder).detector;
      graph.resetRecording();
      graph.setRecordingId(soundEventId);
      DetectionMode mode = graph.config.detectionMode;
      Duration recordingDuration = graph.recordingDuration;
      CustomSoundsDetector.LOGGER
          .atInfo()
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDetectionGraph",
              "startRecording",
              356,
              "CustomSoundsDetectionGraph.java")
          .log("Recording started.");
      boolean beepDetectorDisabled =
          mode == DetectionMode.RECORDING_AND_INFERENCE_BEEP_DETECTOR_DISABLED;
      GraphTask task = new GraphTask(graph, beepDetectorDisabled, recordingDuration, soundEventId, 3);
      // With the beep detector disabled the start waits BEEP_DISABLED_START_DELAY, otherwise
      // DEFAULT_START_DELAY. The task is scheduled rather than run now, and its future stays on
      // the detector.
      long delayMillis =
          beepDetectorDisabled
              ? CustomSoundsDetector.BEEP_DISABLED_START_DELAY.toMillis()
              : CustomSoundsDetector.DEFAULT_START_DELAY.toMillis();
      graph.recordingFuture = graph.scheduler.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
    // Without a detector (sound events off) nothing records, and no id is held.
    recordingSoundEventId = Optional.ofNullable(soundEventId);
    Duration timeout = CustomSoundsDefaults.RECORDING_TIMEOUT;
    // The bar's maximum is the timeout in milliseconds, so a 10 s timeout gives a maximum of
    // 10000, filled from zero over 10 s.
    this.animateProgress(0, (int) timeout.toMillis(), timeout);
    detectedLabelsContainer.removeAllViews();
    // Labels from any earlier attempt are dropped.
    detectedLabels = ImmutableList.of();
  }

  private void refreshLabels() {
    // An empty list leaves the existing label views as they are.
    if (detectedLabels.isEmpty()) {
      return;
    }
    getActivity().runOnUiThread(new UiUpdateRunnable(this, 19));
  }

  private void openRecordingFragment(Fragment fragment) {
    // The same arguments Bundle is edited and passed on, so the next page also sees every key this
    // page received.
    Bundle args = getArguments();
    if (recordingSoundEventId.isPresent()) {
      args.putString("recording_sound_event_id", (String) recordingSoundEventId.get());
    }

    args.putFloatArray("loudness_values", Floats.toArray(loudnessValues));
    // A missing count reads as 0, so the first hand-off stores 1.
    int recordingIndex = args.getInt("recording_count");
    args.putInt("recording_count", ++recordingIndex);
    fragment.setArguments(args);
    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Replaces the whole content view, tagged with the page class's simple name.
    transaction.replace(android.R.id.content, fragment, fragment.getClass().getSimpleName());
    transaction.commit();
  }
}
