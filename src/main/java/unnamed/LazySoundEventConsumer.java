package unnamed;

import java.util.function.Function;

/**
 * PreferenceChangeHandler's value function next to LocaleKeyFunction (kind 1). Its body is not in
 * the tree. The value passes through.
 */
public final class LazySoundEventConsumer implements Function {
    private final int kind;

    public LazySoundEventConsumer(int kind) {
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
