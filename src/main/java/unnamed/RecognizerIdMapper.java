package unnamed;

import java.util.function.Function;

/**
 * Stateless mapping functions picked by kind. Kind 3 maps an enabled recognizer of MainActivity
 * to the id sent in the recognition config; the recognizer type is not in the tree, so the value
 * passes through unchanged.
 */
public final class RecognizerIdMapper implements Function {
    private final int kind;

    public RecognizerIdMapper(int kind) {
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
