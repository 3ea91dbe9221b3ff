/*
 * Holds one float and, when invoked as a ResultCallback2, passes it to the ScribeLogger's
 * logScale.
 */
package unnamed;

public final class FloatAction implements ResultCallback2 {
    public final float value;

    public FloatAction(float value) {
        this.value = value;
    }

    @Override
    public final void onResult(Object logger) {
        ((ScribeLogger) logger).logScale(this.value);
    }
}
