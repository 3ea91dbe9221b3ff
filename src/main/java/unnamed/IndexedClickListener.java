package unnamed;

import androidx.preference.Preference;

/**
 * Preference click listener a settings fragment gets for a language entry (kind 0). Its body is
 * not in the tree.
 */
public final class IndexedClickListener implements Preference.OnPreferenceClickListener {
    private final int kind;
    public final Object owner;
    public final Object info;

    public IndexedClickListener(Object owner, Object info, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            default:
                // Kind 0: unreached; made only via SwitchObserver kind 2 of CustomSoundsSettingsFragment, which nothing constructs.
                return false;
        }
    }
}
