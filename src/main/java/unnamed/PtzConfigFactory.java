package unnamed;

import java.util.function.Function;

/**
 * Parser of the TextFlow__ptz_config flag value (kind 15). Its body is not in the tree. The value
 * passes through.
 */
public final class PtzConfigFactory implements Function {
    private final int kind;

    public PtzConfigFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            default:
                return value;
        }
    }
}
