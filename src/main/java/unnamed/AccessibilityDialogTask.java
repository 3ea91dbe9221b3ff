package unnamed;

/**
 * Cancel action of an accessibility-service dialog that ScribeBannerTask sets up (kind 0). Its
 * body is not in the tree.
 */
public final class AccessibilityDialogTask implements Runnable {
    private final int kind;
    public final Object owner;

    public AccessibilityDialogTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 0: set only by ScribeBannerTask kind 8, which nothing builds.
                return;
        }
    }
}
