/*
 * Holds a long id and a boolean, and passes them in that order to the ScribeLogger's logLongFlag.
 */
package unnamed;

public final class LongFlagAction implements ResultCallback2 {
    public final boolean enabled;
    public final long id;

    public LongFlagAction(long id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    @Override
    public final void onResult(Object logger) {
        ((ScribeLogger) logger).logLongFlag(this.id, this.enabled);
    }
}
