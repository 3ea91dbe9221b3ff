package unnamed;

/**
 * LanguageSettingsFragment's language-state listener (kind 1). The AvailabilityCallback type and
 * the body are not in the tree.
 */
public final class SettingsAvailabilityCallback implements AvailabilityCallback {
    private final int kind;
    public final Object owner;

    public SettingsAvailabilityCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** What the screen does with the answer is not in the tree, so nothing changes. */
    @Override
    public final void onResult(boolean available) {
    }
}
