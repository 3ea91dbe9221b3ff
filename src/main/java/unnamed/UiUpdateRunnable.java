package unnamed;

import android.widget.TextView;

/**
 * RecordingFragment's UI-thread updates. Kind 19 rebuilds the chips of detected labels from
 * scratch; kind 20 redraws the visualizer from the restored loudness values.
 */
public final class UiUpdateRunnable implements Runnable {
    private final int kind;
    public final RecordingFragment owner;

    public UiUpdateRunnable(RecordingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        RecordingFragment fragment = owner;
        switch (kind) {
            case 19: {
                // Posted from the audio thread; the page may have been left meanwhile.
                if (fragment.getContext() == null) {
                    return;
                }
                fragment.detectedLabelsContainer.removeAllViews();
                SoundEventMapper labelText = new SoundEventMapper(14);
                for (Object label : fragment.detectedLabels) {
                    TextView chip = new TextView(fragment.getContext());
                    chip.setText((CharSequence) labelText.apply(label));
                    fragment.detectedLabelsContainer.addView(chip);
                }
                return;
            }
            case 20:
                fragment.visualizer.setSamples(fragment.loudnessValues);
                return;
            default:
                return;
        }
    }
}
