package unnamed;

/**
 * End of a sound-type suppression of DolphinSoundEventPolicy (kind 13): once its duration has
 * passed the label is no longer held back.
 */
public final class SuppressRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object suppression;

    public SuppressRunnable(Object owner, Object suppression, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.suppression = suppression;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13:
                ((DolphinSoundEventPolicy) owner).pendingKeys.remove(((PendingSuppression) suppression).label);
                return;
            default:
                return;
        }
    }
}
