package unnamed;

import java.util.function.Function;

/**
 * Stateless mapping functions of the custom-sounds detection graph. They are the same lambdas,
 * under the same kinds, as ModeFunction's (9: a recent event's id; 11: a label as "name: value"),
 * so each call is handed to it.
 */
public final class ems implements Function {
    private final Function delegate;

    public ems(int kind) {
        this.delegate = new ModeFunction(kind);
    }

    @Override
    public final Object apply(Object value) {
        return delegate.apply(value);
    }
}
