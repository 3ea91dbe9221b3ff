package unnamed;

/**
 * Holder of a VoiceSettingsFragment, read back as {@code a} by SwitchRunnable kind 5 (which then
 * repopulates the fragment's voices). Nothing in the tree builds one.
 */
public final class jgg {
    public final Object a;

    public jgg(Object a) {
        this.a = a;
    }
}
