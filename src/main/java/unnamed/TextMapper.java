package unnamed;

import java.util.function.Function;

/**
 * BiasWordMatcher's mapping of words (kind 16): a bias word to its text.
 */
public final class TextMapper implements Function {
    private final int kind;

    public TextMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 16:
                return ((BiasWord) value).text;
            default:
                return value;
        }
    }
}
