package unnamed;

import java.util.function.Function;

/**
 * Mapping functions of the custom-sounds detector and its model updates (kinds 7, 8 and 9). Their
 * bodies are not in the tree. The value passes through.
 */
public final class FieldMapper implements Function {
    private final int kind;

    public FieldMapper(int kind) {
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
