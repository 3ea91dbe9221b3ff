package unnamed;

/**
 * TranscriptObserver's update of a ScrollTextFlowLayout on the main thread (kind 16). It is the
 * same lambda as TaskRunnable's owner/data kind 16, so it is handed to it.
 */
public final class LayoutRunnable implements Runnable {
    private final int kind;
    public final Object layout;
    public final Object items;

    public LayoutRunnable(Object layout, Object items, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
                new TaskRunnable(layout, items, 16).run();
                return;
            default:
                return;
        }
    }
}
