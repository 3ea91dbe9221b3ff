package unnamed;

/**
 * Speech error event ScribeErrorHandler emits with the error code and the throwable (kind 2). It
 * is the same lambda as ErrorAction kind 0 (the error's type and message logged under the code),
 * so it is handed to it.
 */
public final class ErrorEvent implements ResultCallback2 {
    private final int kind;
    public final int index;
    public final Object value;

    public ErrorEvent(int index, Object value, int kind) {
        this.kind = kind;
        this.index = index;
        this.value = value;
    }

    @Override
    public final void onResult(Object logger) {
        switch (kind) {
            case 2:
                new ErrorAction(index, value, 0).onResult(logger);
                return;
            default:
                return;
        }
    }
}
