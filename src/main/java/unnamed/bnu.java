package unnamed;

/**
 * ScribeUtils' main-looper step with a help launcher and its data (kind 18). Its body is not in
 * the tree.
 */
public final class bnu implements Runnable {
    private final int kind;
    public final Object launcher;
    public final Object data;

    public bnu(Object launcher, Object data, int kind, char[] unused) {
        this.kind = kind;
        this.launcher = launcher;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
