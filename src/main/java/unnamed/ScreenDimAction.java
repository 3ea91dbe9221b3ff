package unnamed;

/**
 * End action of a DimScreenController brightness animation (kind 9). Its body is not in the tree.
 */
public final class ScreenDimAction implements Runnable {
    private final int kind;
    public final Object owner;

    public ScreenDimAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 9: only ScreenBrightnessRunnable makes it, which nothing constructs (DimScreenController posts ScreenDimRunnable, ending in DispatchRunnable2 kind 5).
                return;
        }
    }
}
