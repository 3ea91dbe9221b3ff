package unnamed;

import java.util.Set;
import java.util.function.BiConsumer;

/**
 * Collects the keys of SpeechModePolicy's raw settings map into a set of strings (kind 0), which
 * is then compared with the stored set.
 */
public final class StringSetCollector implements BiConsumer {
    private final int kind;
    public final Object set;

    public StringSetCollector(Object set, int kind) {
        this.kind = kind;
        this.set = set;
    }

    @Override
    public final void accept(Object key, Object value) {
        switch (kind) {
            case 0:
                ((Set) set).add(key);
                return;
            default:
                return;
        }
    }
}
