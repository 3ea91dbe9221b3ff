package unnamed;

/**
 * UI-thread step of a failed language download for a preference (kind 2). Its body is not in the
 * tree.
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
            default:
                return;
        }
    }
}
