package unnamed;

import java.util.function.Function;

/**
 * Key functions over locales. Kind 6 (PreferenceChangeHandler) gives a locale's display name, which
 * the language list sorts by; any other kind passes the value through.
 */
public final class LocaleKeyFunction implements Function {
    private final int kind;

    public LocaleKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 6:
                // Languages sort by the name they are listed under.
                return ((java.util.Locale) value).getDisplayName();
            default:
                return value;
        }
    }
}
