package unnamed;

/**
 * Task made of several task handles that LottieHelper wraps (kind 0). The task type and body are
 * not in the tree.
 */
public final class CompositeTask {
    private final int kind;
    public final Object tasks;

    public CompositeTask(Object tasks, int kind) {
        this.kind = kind;
        this.tasks = tasks;
    }
}
