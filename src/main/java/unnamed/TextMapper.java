package unnamed;

import java.util.function.Function;

/**
 * BiasWordMatcher's mapping of words (kind 16). Its body is not in the tree. The value passes
 * through.
 */
public final class TextMapper implements Function {
    private final int kind;

    public TextMapper(int kind) {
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
