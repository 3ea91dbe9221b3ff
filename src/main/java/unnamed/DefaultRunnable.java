package unnamed;

/**
 * The action a PermissionRationaleBuilder runs on confirm until the caller sets one (kind 9): it
 * does nothing.
 */
public final class DefaultRunnable implements Runnable {
    private final int kind;

    public DefaultRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 9: a confirm action that does nothing, until the caller sets its own.
                return;
        }
    }
}
