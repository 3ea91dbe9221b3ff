package unnamed;

/**
 * Posted runnables picked by kind. Kind 18 makes SearchBannerController's text flow layout
 * highlight the search results; it is the same lambda as ActionRunnable kind 18, so it is handed
 * to it.
 */
public final class TargetRunnable implements Runnable {
    private final int kind;
    public final Object owner;

    public TargetRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18:
                new ActionRunnable(owner, 18).run();
                return;
            default:
                return;
        }
    }
}
