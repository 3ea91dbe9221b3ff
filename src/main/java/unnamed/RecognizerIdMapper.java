package unnamed;

import java.util.function.Function;

/**
 * Stateless mapping functions picked by kind. Kind 3 maps a bias word of MainActivity's
 * enabledRecognizers to what the recognition config carries of it, its text; other kinds pass the
 * value through unchanged.
 */
public final class RecognizerIdMapper implements Function {
    private final int kind;

    public RecognizerIdMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 3:
                return ((BiasWord) value).text;
            default:
                return value;
        }
    }
}
