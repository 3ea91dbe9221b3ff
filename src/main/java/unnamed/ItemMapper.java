package unnamed;

import java.util.function.Function;

/**
 * Mapping over availability items (kind 17). Its body is not in the tree. The value passes
 * through.
 */
public final class ItemMapper implements Function {
    private final int kind;

    public ItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            default:
                return value;
        }
    }
}
