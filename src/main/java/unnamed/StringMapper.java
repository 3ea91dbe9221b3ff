package unnamed;

import java.util.Locale;
import java.util.function.Function;

/**
 * Stateless string mappings. Kind 1 lower-cases a word for TextDiffer, which compares
 * punctuation-free lowercase words.
 */
public final class StringMapper implements Function {
    private final int kind;

    public StringMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 1:
                return ((String) value).toLowerCase(Locale.ROOT);
            default:
                return value;
        }
    }
}
