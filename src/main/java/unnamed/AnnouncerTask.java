package unnamed;

/**
 * Confirm action of an accessibility-service dialog that ScribeBannerTask sets up (kind 1). Its
 * body is not in the tree.
 */
public final class AnnouncerTask implements Runnable {
    private final int kind;
    public final Object owner;

    public AnnouncerTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 1: set only by ScribeBannerTask kind 8, which nothing builds.
                return;
        }
    }
}
