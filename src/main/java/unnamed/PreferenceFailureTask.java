package unnamed;

/**
 * UI-thread step of a failed language download for a preference (kind 2): the voice summary is
 * shown as for a voice not downloaded.
 */
public final class PreferenceFailureTask implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object activity;
    public final Object preference;
    public final Object index;
    public final Object locale;

    public PreferenceFailureTask(Object owner, Object activity, Object preference, Object index, Object locale, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
        this.preference = preference;
        this.index = index;
        this.locale = locale;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // As PreferenceUpdateTask 0 with a result that is not true.
                ((LocaleDownloadCallback) owner).fragment.updateVoiceSummary(
                        (android.content.Context) activity, (androidx.preference.Preference) preference,
                        (Integer) index, (java.util.Locale) locale, false);
                return;
            default:
                return;
        }
    }
}
