/*
 * Reacts only when progress reaches 1.0 and ignores earlier values. Kind 0 tells a custom sound
 * fragment that recording has stopped; any other kind resets an AudioToggleButton's icon and
 * reports false to its optional state listener.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;

import java.util.function.Consumer;

public final class ProgressButtonListener implements ProgressListener {

    private final int kind;
    public final Object target;

    public ProgressButtonListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgress(float progress) {
        if (kind != 0) {
            if (progress >= 1.0) {
                MaterialButton btn = (MaterialButton) target;
                btn.setIconResource(R.drawable.actualstop_to_record_animation_expanded);
                // For nonzero kinds the target must be an AudioToggleButton; the listener is
                // called only when present.
                AudioToggleButton atb = (AudioToggleButton) btn;
                if (atb.stateListener.isPresent()) {
                    ((Consumer) atb.stateListener.get()).accept(Boolean.FALSE);
                }
            }
        } else if (progress >= 1.0) {
            ((LabeledCustomSoundFragment) target).updateRecordingState(false);
        }
    }
}
