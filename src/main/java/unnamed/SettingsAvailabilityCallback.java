package unnamed;

/**
 * LanguageSettingsFragment's language-state listener (kind 1). The AvailabilityCallback type and
 * the body are not in the tree.
 */
public final class SettingsAvailabilityCallback {
    private final int kind;
    public final Object owner;

    public SettingsAvailabilityCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
