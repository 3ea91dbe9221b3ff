/*
 * Shows a finished custom-sound recording. onCreateView fills the base recording layout with a
 * full progress bar, a loudness visualizer built from the "loudness_values" argument, a header and
 * two action buttons, and then subscribes this fragment to the host activity's service LiveData.
 * Each time a binder arrives, onChanged looks up the recording for the "recording_sound_event_id"
 * argument. If the service has that recording, onChanged gives it to the toggle button and shows
 * both the button and the recording panel. onChanged uses the views that onCreateView stores, so
 * the observation is registered only after they are assigned.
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

public final class CustomSoundRecordingFragment extends BaseRecordingFragment implements Observer {
    /**
     * Assigned in onCreateView. It stays as inflated until onChanged finds a matching recording.
     */
    public AudioToggleButton toggleButton;
    /**
     * The last non-null binder delivered by the LiveData. It is null until the first delivery.
     */
    private DolphinServiceBinder model;
    private ProgressBar progressBar;
    private View recordingPanel;

    @Override
    public final int getLayoutId() {
        return 2131624017;
    }

    @Override
    public final void onChanged(Object obj) {
        DolphinServiceBinder dolphinServiceBinder = (DolphinServiceBinder) obj;
        // A null delivery is ignored and keeps the previous model and views unchanged.
        if (dolphinServiceBinder != null) {
            this.model = dolphinServiceBinder;
            // getArguments() must be non-null here. A missing id, or an id the service has no
            // recording for, leaves the button and panel as inflated.
            String string = getArguments().getString("recording_sound_event_id");
            if (string != null && this.model.hasRecording(string)) {
                this.toggleButton.setAudio(this.model.getRecording(string));
                // 0 is View.VISIBLE. The button and the panel are revealed together.
                this.toggleButton.setVisibility(0);
                this.recordingPanel.setVisibility(0);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getActivity().setTitle(2131951793);
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        ProgressBar progressBar2 = (ProgressBar) onCreateView.findViewById(2131427850);
        this.progressBar = progressBar2;
        // The bar is set to its maximum so that it shows a completed recording rather than one in
        // progress.
        progressBar2.setProgress(progressBar2.getMax());
        ((RecordingVisualizer) onCreateView.findViewById(2131427854)).setLoudnessValues(eyw.o(getArguments().getFloatArray("loudness_values")));
        AudioToggleButton audioToggleButton = (AudioToggleButton) onCreateView.findViewById(2131427823);
        this.toggleButton = audioToggleButton;
        audioToggleButton.setOnClickListener(new ViewClickListener(this, 19, null));
        this.recordingPanel = onCreateView.findViewById(2131427851);
        // viewGroup must be non-null here, because its context supplies the colour used both to
        // tint the header and as the header text colour.
        int color = viewGroup.getContext().getColor(2131099760);
        setHeader(2131951793, ColorStateList.valueOf(color), 2131951792, color);
        setPrimaryButton(2131951802, new ViewClickListener(this, 20, null));
        setSecondaryButton(2131951805, new ClickActionListener(this, 1));
        ((CustomSoundRecordingActivity) getActivity()).serviceLiveData.observe(this, this);
        View decorView = requireActivity().getWindow().getDecorView();
        // Toggle the light status bar flag (0x2000) to match the current theme mode.
        int p = ThemeUtils.getThemeMode(viewGroup.getContext());
        // Any theme mode other than 1 or 2 leaves the status bar flags as they already are.
        if (p == 2) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        } else if (p == 1) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
        }
        return onCreateView;
    }
}
