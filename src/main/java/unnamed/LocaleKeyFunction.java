package unnamed;

import java.util.function.Function;

/**
 * PreferenceChangeHandler's key function over locales (kind 6). Its body is not in the tree. The
 * value passes through.
 */
public final class LocaleKeyFunction implements Function {
    private final int kind;

    public LocaleKeyFunction(int kind) {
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
