/*
 * Shows a finished recording before the user confirms it. The page displays a full progress bar,
 * the loudness trace passed in the arguments, and buttons to accept the recording or record again.
 * It subscribes to the host activity's recordingService live data. Once a binder arrives holding a
 * model for the recording id in the arguments, it feeds that clip into the playback button and
 * reveals the button together with the details view.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.RecordingVisualizer;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundRecordingActivity;
import androidx.lifecycle.Observer;
import com.google.common.primitives.Floats;

/** Shows a successfully finished custom sound recording. */
public final class RecordingInProgressFragment extends GlifMixinActivity implements Observer {

  public AudioToggleButton recordButton;
  private ProgressBar progressBar;
  private ServiceBinder viewModel;
  private View detailsView;

  @Override
  public int getLayoutResource() {
    return R.layout.simple_recording_view;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getActivity().setTitle(R.string.recording_in_progress_title);
    View view = super.onCreateView(inflater, container, savedInstanceState);
    progressBar = view.findViewById(R.id.progressBar);
    // Set to its maximum because the recording has already completed.
    progressBar.setProgress(progressBar.getMax());
    RecordingVisualizer audioVisualizer = view.findViewById(R.id.volume);
    // Written into the arguments by the recording page at hand-off, and shown as the volume trace.
    float[] f = getArguments().getFloatArray("loudness_values");
    audioVisualizer.setSamples(Floats.asList(f));
    recordButton = view.findViewById(R.id.audio_button);
    recordButton.setOnClickListener(new FragmentClickListener(this, 10));
    detailsView = view.findViewById(R.id.details_view);
    int onSurfaceColor = container.getContext().getColor(R.color.dolphin_on_primary);
    super.setHeaderAndDescription(
        R.string.recording_in_progress_title,
        ColorStateList.valueOf(onSurfaceColor),
        R.string.recording_in_progress_subtitle,
        onSurfaceColor);
    super.setPrimaryButton(
        R.string.recording_in_progress_success_button, new FragmentClickListener(this, 11));
    super.setSecondaryButton(
        R.string.record_again_button,
        new FragmentClickListener(this, 12));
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
        RecordingInProgressFragment.this.getArguments()
            .getString("recording_sound_event_id");
    // With no id, or with no stored model for it, the playback button and the details view keep
    // the visibility the layout gives them.
    if (soundReference != null && this.viewModel.hasSoundModel(soundReference)) {
      recordButton.feedAudio(this.viewModel.getLabelProto(soundReference));
      recordButton.setVisibility(View.VISIBLE);
      detailsView.setVisibility(View.VISIBLE);
    }
  }
}
