package unnamed;

/**
 * Event a sound-event controller posts (kind 2). Its body is not in the tree.
 */
public final class ControllerEvent implements Runnable {
    private final int kind;

    public ControllerEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
