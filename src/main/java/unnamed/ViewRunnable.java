package unnamed;

/**
 * DragTouchListener's step posted when a drag starts (kind 1). Its body is not in the tree.
 */
public final class ViewRunnable implements Runnable {
    private final int kind;
    public final Object view;

    public ViewRunnable(Object view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
