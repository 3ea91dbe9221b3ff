package unnamed;

/**
 * LocaleChangeListener's main-thread step (kind 7). Its body is not in the tree.
 */
public final class uu implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object value;

    public uu(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 7: nothing in the build constructs it (its only caller, LocaleChangeListener, is kept out).
                return;
        }
    }
}
