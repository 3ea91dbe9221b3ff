package unnamed;

import java.text.Collator;
import java.util.Comparator;

/**
 * Comparators. Kind 1 (PreferenceChangeHandler) compares the language names LocaleKeyFunction 6
 * gives; the tree holds no body for it, so it compares them with the default-locale Collator, as
 * OrderedComparator does Strings. It has no other kind.
 */
public final class LazySoundEventConsumer implements Comparator {
    private final int kind;

    public LazySoundEventConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object v, Object v2) {
        switch (kind) {
            default:
                return Collator.getInstance().compare((String) v, (String) v2);
        }
    }
}
