package unnamed;

import java.util.function.Function;

/**
 * Mapping over map entries for MapEntryList (kind 7). Its body is not in the tree, so the entry
 * passes through.
 */
public final class EntryFunction implements Function {
    private final int kind;

    public EntryFunction(int kind) {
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
