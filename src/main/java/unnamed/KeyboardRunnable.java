package unnamed;

/**
 * DualDisplayHelper's step when an EditText has focus (kind 0): it gets the IME manager, the
 * view, the handler, the activity, the controller and the show-sheet task. Its body is not in the
 * tree.
 */
public final class KeyboardRunnable implements Runnable {
    private final int kind;
    public final Object imm;
    public final Object view;
    public final Object handler;
    public final Object activity;
    public final Object controller;
    public final Object task;

    public KeyboardRunnable(Object imm, Object view, Object handler, Object activity, Object controller, Object task, int kind) {
        this.kind = kind;
        this.imm = imm;
        this.view = view;
        this.handler = handler;
        this.activity = activity;
        this.controller = controller;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
