/*
 * Compares two strings according to a fixed mode: mode 0 delegates to TextDiffer.isNearMatch, and
 * every other mode requires exact equality.
 */
package unnamed;

public final class StringMatchFunction implements java.util.function.BiFunction<java.lang.String,java.lang.String,java.lang.Boolean> {
    private final int mode;

    public StringMatchFunction(final int mode) {
        super();
        this.mode = mode;
    }
    
    @Override
    public Boolean apply(final String input, final String reference) {
        // Mode 1 and the default branch behave alike, and in both a null input throws
        // NullPointerException.
        switch (this.mode) {
            case 0: {
                return TextDiffer.isNearMatch(input, reference);
            }
            case 1: {
                return input.equals(reference);
            }
            default: {
                return input.equals(reference);
            }
        }
    }
}
