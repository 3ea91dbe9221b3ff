/*
 * Passes a name, a visibility flag and a level to the ScribeLogger in that argument order. Kind 0
 * calls logFeatureFlag and any other kind calls logFeatureState.
 */
package unnamed;

public final class StringFlagAction implements ResultCallback2 {
    private final int kind;
    public final int level;
    public final String name;
    public final boolean visible;

    public StringFlagAction(String name, boolean visible, int level, int kind) {
        this.kind = kind;
        this.name = name;
        this.visible = visible;
        this.level = level;
    }

    @Override
    public final void onResult(Object logger) {
        if (kind != 0) {
            ((ScribeLogger) logger).logFeatureState(this.name, this.visible, this.level);
            return;
        }
        ((ScribeLogger) logger).logFeatureFlag(this.name, this.visible, this.level);
    }
}
