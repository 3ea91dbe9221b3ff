/*
 * Adapts CharSequence.length() to a ToIntFunction, and a null input throws NullPointerException.
 */
package unnamed;

public final class CharSequenceLength implements java.util.function.ToIntFunction<java.lang.CharSequence> {
    @Override
    public int applyAsInt(final CharSequence input) {
        return input.length();
    }
}
