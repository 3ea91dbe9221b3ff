package unnamed;

/**
 * VoiceSettingsFragment's UI-thread message (kind 11). Its body is not in the tree.
 */
public final class UiRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object message;

    public UiRunnable(Object owner, Object message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
