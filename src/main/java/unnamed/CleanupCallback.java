package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Database clean-ups run in a transaction on a connection (kinds 9, 11 and 13: the bias-word log,
 * the recent searches, the transcripts). They are the same lambdas as ScribeQuery's kinds 4, 6
 * and 8, so each call is handed to a ScribeQuery of kind minus 5.
 */
public final class CleanupCallback implements Function1 {
    private final int kind;

    public CleanupCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 9:
                return new ScribeQuery(4).apply(value);
            case 11:
                return new ScribeQuery(6).apply(value);
            case 13:
                return new ScribeQuery(8).apply(value);
            default:
                return null;
        }
    }
}
