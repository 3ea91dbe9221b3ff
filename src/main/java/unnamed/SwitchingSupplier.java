package unnamed;

import java.util.function.Supplier;

/**
 * Supplier SoundEventController's default order is built from (kind 0). Its body is not in the
 * tree.
 */
public final class SwitchingSupplier implements Supplier {
    private final int kind;

    public SwitchingSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            default:
                // Kind 0: never asked; it backs SoundEventController.DEFAULT_ORDER, which nothing reads.
                return null;
        }
    }
}
