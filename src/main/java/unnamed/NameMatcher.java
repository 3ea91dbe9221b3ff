package unnamed;

import java.util.function.Predicate;

/**
 * Whether a custom sound already has a given name (kind 2, used before renaming a recording): the
 * value is a stored custom sound, matched on the name it is shown by.
 */
public final class NameMatcher implements Predicate {
    private final int kind;
    public final Object name;

    public NameMatcher(Object name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 2:
                return ((ScribeConfigMessage) value).summary.equals(name);
            default:
                return false;
        }
    }
}
