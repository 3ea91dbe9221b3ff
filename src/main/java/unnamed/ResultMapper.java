package unnamed;

import java.util.function.Function;

/**
 * SignboardController's mapping of results (kind 9). Its body is not in the tree. The value
 * passes through.
 */
public final class ResultMapper implements Function {
    private final int kind;

    public ResultMapper(int kind) {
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
