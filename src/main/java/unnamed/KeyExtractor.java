package unnamed;

import java.util.function.Function;

/**
 * Sort keys: kind 1 is a detected sound's time (MainContextFragment sorts newest first); kind 11
 * is the key of CollectionFactory's sorted set, which is not in the tree (the value is its own
 * key).
 */
public final class KeyExtractor implements Function {
    private final int kind;

    public KeyExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 1:
                return ((SoundEventItem) value).getTimestamp();
            default:
                return value;
        }
    }
}
