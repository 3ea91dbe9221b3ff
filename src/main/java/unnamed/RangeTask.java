package unnamed;

/**
 * TypeBackListener's step for the end of a spoken range (kind 10). Its body is not in the tree.
 */
public final class RangeTask implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object end;

    public RangeTask(Object owner, Object end, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.end = end;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 10: its only maker, TypeBackListener, serves TypeBackViewController, which only the kept-out ScribeBottomBarController constructs.
                return;
        }
    }
}
