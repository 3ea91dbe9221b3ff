package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.sound.DolphinSoundAlertPolicy;

/**
 * End of a sound-type suppression of DolphinSoundAlertPolicy (kind 6): once its duration has
 * passed the type is no longer suppressed.
 */
public final class cwv implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object suppression;

    public cwv(Object owner, Object suppression, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
        this.suppression = suppression;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                ((DolphinSoundAlertPolicy) owner).suppressedTypes.remove(((esc) suppression).a);
                return;
            default:
                return;
        }
    }
}
