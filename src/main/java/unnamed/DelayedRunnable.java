package unnamed;

/**
 * Survey steps posted 250 ms after a focus reset (kinds 15 and 16). Their bodies are not in the
 * tree.
 */
public final class DelayedRunnable implements Runnable {
    private final int kind;
    public final Object data;

    public DelayedRunnable(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
