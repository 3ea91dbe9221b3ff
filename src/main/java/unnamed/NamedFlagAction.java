/*
 * Sends a fixed sound name and its on/off flag to logSoundPreference on a FeedbackLogger target.
 */
package unnamed;

public final class NamedFlagAction implements ResultCallback2 {
    public final String name;
    public final boolean flag;

    public NamedFlagAction(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    @Override
    public final void onResult(Object target) {
        ((FeedbackLogger)target).logSoundPreference(name, flag);
    }
}
