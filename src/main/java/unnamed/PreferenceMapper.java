package unnamed;

import java.util.function.Function;

/**
 * ChangeObserver's mapping from config messages to preferences (kind 4). Its body is not in the
 * tree. The value passes through.
 */
public final class PreferenceMapper implements Function {
    private final int kind;
    public final Object operand;

    public PreferenceMapper(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            default:
                return value;
        }
    }
}
