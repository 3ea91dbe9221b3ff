/*
 * Shows the progress screen after recording: a full progress ring, the loudness samples taken from
 * the arguments, and continue and cancel buttons wired through ClickActionListener kinds 0 and 2.
 * It observes the activity's recordingService LiveData. Once a binder arrives that holds a sound
 * model for the event id in the arguments, it builds a feedback report with that audio, a
 * screenshot and a text attachment, then reveals the play and feedback buttons. A click on the
 * feedback button, kind 3, launches that stored report.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.RecordingVisualizer;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundRecordingActivity;

import java.util.Arrays;
import com.google.common.primitives.Floats;
import androidx.lifecycle.Observer;

public final class RecordingProgressFragment extends BaseRecordingFragment implements
        Observer {
    /**
     * Null until onChanged finds the sound model. ClickActionListener kind 3 reads it to launch
     * the report.
     */
    public FeedbackDialogBuilder feedbackReport;
    /**
     * The latest non-null binder received from recordingService.
     */
    private ServiceBinder recording;
    private AudioToggleButton recordButton;
    private Button feedbackButton;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_custom_sound_recording_progress;
    }

    @Override
    public final void onChanged(Object value) {
        ServiceBinder recording = (ServiceBinder) value;
        // A null emission is ignored, keeping the previous binder and buttons as they were.
        if (recording == null) {
            return;
        }

        this.recording = recording;
        Bundle arguments = getArguments();
        String eventId = arguments.getString("recording_sound_event_id");
        // Needs both a non-null event id and a matching model in the binder. Otherwise the buttons
        // are left as they are and the feedback button gets no listener here.
        if (eventId != null && this.recording.hasSoundModel(eventId)) {
            FeedbackDialogBuilder report = new FeedbackDialogBuilder(getContext());
            report.summary = "com.google.audio.hearing.visualization.accessibility" +
                    ".dolphin.USER_INITIATED_FEEDBACK_REPORT_WITH_AUDIO_CLIP";
            report.email = "com.google.audio.hearing.visualization.accessibility" +
                    ".dolphin.USER_INITIATED_FEEDBACK_REPORT";
            report.setTitleRes(R.string.feedback_dialog_title);
            // The label proto for the event id is fetched twice: once for the report and once for
            // the play button.
            report.addAudioAttachment(this.recording.getLabelProto(eventId));
            // The screenshot is taken when the binder arrives, not when the feedback button is
            // clicked.
            report.screenshot = ScreenshotCapture.capture(this.getActivity());
            report.addTextAttachment("RECORDING_FAILED", "ADD_CUSTOM_SOUND");
            this.feedbackReport = report;
            this.recordButton.setAudioData(this.recording.getLabelProto(eventId));
            this.recordButton.setVisibility(0);
            // feedbackReport was assigned just above, so this always makes the button visible.
            this.feedbackButton.setVisibility(this.feedbackReport == null ? 8 : 0);
            this.feedbackButton.setOnClickListener(new ClickActionListener(this, 3));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getActivity().setTitle(R.string.custom_sound_recording_sound_title);
        View root = super.onCreateView(inflater, container, savedInstanceState);
        this.recordButton = root.findViewById(R.id.custom_sound_record_button);
        this.feedbackButton = root.findViewById(R.id.feedback_button);
        CircularProgressIndicator progressBar = root.findViewById(R.id.custom_sound_recording_progress_bar);
        int[] indicatorColor = {this.getResources().getColor(R.color.dolphin_blue, null)};
        // Recolours the indicator only when its colours differ from the single-colour array. It
        // then invalidates both the drawable and the view so the change is redrawn.
        if (!Arrays.equals(progressBar.getIndicatorColor(), indicatorColor)) {
            progressBar.setIndicatorColor(indicatorColor);
            progressBar.getIndeterminateDrawable().invalidateSelf();
            progressBar.invalidate();
        }
        // Setting progress to the maximum shows a full ring.
        progressBar.setProgress(progressBar.getMax());
        RecordingVisualizer visualizer = root.findViewById(R.id.custom_sound_recording_visualizer);
        // loudness_values must be present in the arguments. Its float array is wrapped as a list
        // for the visualizer.
        visualizer.setSamples(Floats.asList(this.getArguments().getFloatArray("loudness_values")));
        root.findViewById(R.id.feedback_help_text).setVisibility(0);
        int color = container.getContext().getColor(R.color.btn_primary);
        this.setHeader(R.string.custom_sound_recording_sound_title,
                ColorStateList.valueOf(color), R.string.wait,
                color);
        this.setPrimaryButton(R.string.custom_sound_recording_continue,
                new ClickActionListener(this, 0));
        this.setSecondaryButton(R.string.cancel, new ClickActionListener(this, 2));
        ((CustomSoundRecordingActivity) this.getActivity()).recordingService.observe(
                this, this);
        View decorView = this.requireActivity().getWindow().getDecorView();
        // 0x2000 is the light status bar flag; match it to the current theme mode.
        int mode = ThemeUtils.getThemeMode(container.getContext());
        // Any theme mode other than 1 or 2 leaves the status bar flag as it was.
        if (mode == 2) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
        } else if (mode == 1) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
        }
        return root;
    }
}
