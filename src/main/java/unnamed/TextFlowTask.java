package unnamed;

/**
 * ScrollTextFlowLayout's setters run on the main thread: 17 sets the scroll position, 18 the
 * mode, 19 the items. They are the same lambdas as TaskRunnable's kinds 17 (data-first form: the
 * layout, then the position) and 18 and 19 (owner/data form), so each is handed to it.
 */
public final class TextFlowTask implements Runnable {
    private final int kind;
    public final Object layout;
    public final Object value;

    public TextFlowTask(Object layout, Object value, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.value = value;
    }

    public TextFlowTask(Object layout, Object value, int kind, Object unused) {
        this.kind = kind;
        this.layout = layout;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17:
                new TaskRunnable(layout, value, 17, (byte[]) null).run();
                return;
            case 18:
                new TaskRunnable(layout, value, 18).run();
                return;
            case 19:
                new TaskRunnable(layout, value, 19).run();
                return;
            default:
                return;
        }
    }
}
