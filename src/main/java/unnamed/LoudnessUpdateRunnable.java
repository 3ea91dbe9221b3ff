package unnamed;

/**
 * UI-thread updates carrying one loudness value. Kind 1 adds the value to RecordingFragment's
 * visualizer.
 */
public final class LoudnessUpdateRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final float loudness;

    public LoudnessUpdateRunnable(Object owner, float loudness, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.loudness = loudness;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((RecordingFragment) owner).visualizer.addSample(loudness);
                return;
            default:
                return;
        }
    }
}
