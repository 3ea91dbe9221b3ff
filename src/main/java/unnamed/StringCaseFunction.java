package unnamed;

/**
 * Room query function with one text parameter (kind 20: DolphinRepository's recording for a sound
 * event id). Its query is not in the tree, so it finds nothing.
 */
public final class StringCaseFunction implements CaptureCheck {
    private final int kind;
    public final String value;

    public StringCaseFunction(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object apply(Object connection) {
        switch (kind) {
            default:
                return null;
        }
    }
}
