package unnamed;

/**
 * TypeBackListener's scroll steps (kinds 18 and 19). Their bodies are not in the tree.
 */
public final class ScrollTask implements Runnable {
    private final int kind;
    public final Object owner;

    public ScrollTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
