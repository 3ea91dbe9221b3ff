/*
 * A progress callback that reacts only once progress reaches 1.0 or more; lower values are
 * ignored. Kind 0 tells a LabeledCustomSoundFragment that recording has stopped. Any other kind
 * resets an AudioToggleButton to not playing and passes false to its optional playback listener.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;

import java.util.function.Consumer;

public final class RecordingProgressListener implements ProgressCallback {
    private final int kind;
    public final Object target;

    public RecordingProgressListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onProgress(float f) {
        int i = this.kind;
        if (i != 0) {
            // Playback finished: reset the toggle and notify its listener.
            if (f >= 1.0f) {
                AudioToggleButton audioToggleButton = (AudioToggleButton) this.target;
                audioToggleButton.setPlaying(false);
                if (audioToggleButton.playbackListener.isPresent()) {
                    ((Consumer) audioToggleButton.playbackListener.get()).accept(false);
                }
            }
        } else if (f >= 1.0f) {
            ((LabeledCustomSoundFragment) this.target).updateRecordingState(false);
        }
    }
}
