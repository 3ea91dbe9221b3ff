package unnamed;

import java.util.List;
import java.util.function.Function;

/**
 * Stateless mapping functions over language lists: kind 14 streams the entries of each list (for
 * flatMap); kind 15 gives the map key of a LanguageEntry, its language tag.
 */
public final class IndexedFunction implements Function {
    private final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 14:
                return ((List) value).stream();
            case 15:
                return ((LanguageEntry) value).language;
            default:
                return value;
        }
    }
}
