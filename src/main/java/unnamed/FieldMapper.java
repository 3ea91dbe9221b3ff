package unnamed;

import java.util.function.Function;

/**
 * Mapping functions of the custom-sounds detector and its model updates (kinds 7, 8 and 9). They
 * are FunctionAdapter's kinds of the same numbers (a scored label's id, a recording entry's
 * values, a stored sound's id), so each value is handed to it.
 */
public final class FieldMapper implements Function {
    private final int kind;

    public FieldMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return new FunctionAdapter(kind).apply(value);
    }
}
