package unnamed;

/**
 * VisualizerController's posted and delayed steps (kinds 5, 6 and 7). Their bodies are not in the
 * tree.
 */
public final class ControllerRunnable implements Runnable {
    private final int kind;
    public final Object owner;

    public ControllerRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
