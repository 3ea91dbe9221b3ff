package unnamed;

/**
 * Event LocaleChangeListener builds for a locale (kind 1). Its type and body are not in the tree.
 */
public final class LocaleEventTask {
    private final int kind;
    public final Object locale;
    public final Object value;

    public LocaleEventTask(Object locale, Object value, int kind) {
        this.kind = kind;
        this.locale = locale;
        this.value = value;
    }
}
