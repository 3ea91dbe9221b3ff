package unnamed;

/**
 * Timeout event TimeoutMonitor logs (kind 4). Which logger call it makes is not in the tree, so
 * nothing is logged yet.
 */
public final class TimeoutEvent implements ResultCallback2 {
    private final int kind;

    public TimeoutEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object logger) {
        switch (kind) {
            default:
                // Kind 4: nothing in the build constructs TimeoutMonitor, its only caller.
                return;
        }
    }
}
