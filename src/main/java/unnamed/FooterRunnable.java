package unnamed;

/**
 * SoundEventController's footer updates (kinds 16 to 19) with a footer view or a label. Their
 * bodies are not in the tree.
 */
public final class FooterRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object value;

    public FooterRunnable(Object owner, Object value, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kinds 16 to 19: nothing in the build constructs it (its only caller, ui/soundevents/SoundEventController, is kept out).
                return;
        }
    }
}
