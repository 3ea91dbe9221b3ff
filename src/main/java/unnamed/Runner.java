package unnamed;

import java.util.function.Consumer;

/**
 * Step a dialog click handler runs per matching recording (kind 7). Its body is not in the tree.
 */
public final class Runner implements Consumer {
    private final int kind;
    public final Object owner;

    public Runner(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                return;
        }
    }
}
