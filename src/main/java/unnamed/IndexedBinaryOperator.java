package unnamed;

import java.util.function.BinaryOperator;

/**
 * Merge function for languages listed more than once in a language-support response (kind 0): the
 * entry met first is kept.
 */
public final class IndexedBinaryOperator implements BinaryOperator {
    private final int kind;

    public IndexedBinaryOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (kind) {
            default:
                return first;
        }
    }
}
