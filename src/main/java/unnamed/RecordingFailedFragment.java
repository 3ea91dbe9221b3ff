/*
 * Shows the failure page after a custom sound recording. It displays a full progress ring and an
 * error icon in the theme's error color, the loudness trace recorded so far, and buttons to record
 * again or cancel. It subscribes to the host activity's recordingService live data. When a binder
 * arrives that holds a model for the recording id in the arguments, the page prepares a feedback
 * report carrying the clip and a screenshot, and sets up a playback button and a send button.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.RecordingVisualizer;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundRecordingActivity;
import androidx.lifecycle.Observer;
import com.google.common.primitives.Floats;

/** Prompts the user that recording failed. */
public final class RecordingFailedFragment extends GlifMixinActivity implements Observer {

  public FeedbackDialog feedbackReport;
  private ServiceBinder viewModel;
  private AudioToggleButton recordButton;
  private Button sendButton;

  @Override
  public int getLayoutResource() {
    return R.layout.simple_failed_recording_view;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getActivity().setTitle(R.string.recording_failed_title);
    View view = super.onCreateView(inflater, container, savedInstanceState);
    recordButton = view.findViewById(R.id.audio_button);
    sendButton = view.findViewById(R.id.send_button);
    // The indicator takes an array of colors; a single entry gives one solid color.
    int[] colors = new int[1];
    Context context = getContext();
    // colorError is a theme attribute, so it is first resolved to a color resource id and then to
    // a color; recycle releases the TypedArray right after the read.
    TypedArray ta = context.obtainStyledAttributes(new int[] {R.attr.colorError});
    int colorErrorId = ta.getResourceId(0, 0);
    ta.recycle();
    int red = colors[0] = context.getColor(colorErrorId);
    CircularProgressIndicator progressBar = view.findViewById(R.id.progressBar);
    progressBar.setIndicatorColor(colors);
    // Filled to its maximum so the ring appears complete.
    progressBar.setProgress(progressBar.getMax());
    ImageView errorImage = view.findViewById(R.id.image);
    errorImage.setImageTintList(ColorStateList.valueOf(red));
    RecordingVisualizer audioVisualizer = view.findViewById(R.id.volume);
    // Loudness values the recording page put into the shared arguments before switching here.
    float[] loudness = getArguments().getFloatArray("loudness_values");
    audioVisualizer.setSamples(Floats.asList(loudness));

    // Show the error image.
    view.findViewById(R.id.image).setVisibility(View.VISIBLE);

    int onSurfaceColor = container.getContext().getColor(R.color.dolphin_on_primary);
    super.setHeaderAndDescription(
        R.string.recording_failed_title,
        ColorStateList.valueOf(onSurfaceColor),
        R.string.recording_failed_subtitle,
        onSurfaceColor);
    super.setPrimaryButton(
        R.string.record_again_button, new FragmentClickListener(this, 13));
    super.setSecondaryButton(
        R.string.recording_failed_cancel_button, new FragmentClickListener(this, 14));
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
    String soundReference =
        RecordingFailedFragment.this.getArguments()
            .getString("recording_sound_event_id");
    // Without an id, or without a stored model for it, the report and the playback and send
    // buttons are not set up.
    if (soundReference != null && this.viewModel.hasSoundModel(soundReference)) {
      FeedbackDialog report = new FeedbackDialog(getContext());
      report.bodyFileName =
          "com.google.audio.hearing.visualization.accessibility.dolphin.USER_INITIATED_FEEDBACK_REPORT_WITH_AUDIO_CLIP";
      report.logFileName =
          "com.google.audio.hearing.visualization.accessibility.dolphin.USER_INITIATED_FEEDBACK_REPORT";
      report.setTitleResource(R.string.ask_send_feedback);
      report.attachAudioRecording(this.viewModel.getLabelProto(soundReference));
      // The screenshot is taken at the moment the service value arrives, not when the report is
      // sent.
      report.screenshot = ScreenshotCapture.capture(getActivity());
      report.addHeader("RECORDING_FAILED", "ADD_CUSTOM_SOUND");
      feedbackReport = report;
      // The same label proto is fetched a second time for the playback button.
      recordButton.feedAudio(this.viewModel.getLabelProto(soundReference));
      recordButton.setVisibility(View.VISIBLE);
      // feedbackReport was assigned just above, so this always yields VISIBLE here.
      int visibility = (feedbackReport == null) ? View.GONE : View.VISIBLE;
      sendButton.setVisibility(visibility);
      sendButton.setOnClickListener(new FragmentClickListener(this, 15));
    }
  }
}
