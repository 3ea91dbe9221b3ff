package unnamed;

import java.util.function.Supplier;

/**
 * Supplier LoggerProvider wraps for its logger supplier (kind 15). What it supplies is not in the
 * tree, so it supplies nothing.
 */
public final class bzz implements Supplier {
    private final int kind;

    public bzz(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            default:
                // Kind 15: nothing in the build constructs it (its only caller, LoggerProvider, is kept out).
                return null;
        }
    }
}
