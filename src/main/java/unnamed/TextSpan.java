/*
 * Immutable string paired with a start index. Equality and hashing use both, and text must be
 * non-null because those methods dereference it.
 */
package unnamed;

public final class TextSpan {
    public final String text;
    public final int startIndex;
    
    public TextSpan(final String text, final int startIndex) {
        super();
        this.text = text;
        this.startIndex = startIndex;
    }
    
    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof TextSpan) {
            final TextSpan that = (TextSpan)object;
            return this.text.equals(that.text) && this.startIndex == that.startIndex;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Mixes the text hash and the start index by XOR and multiplication, matching equals.
        return ((this.text.hashCode() ^ 1000003) * 1000003) ^ this.startIndex;
    }
    
    @Override
    public String toString() {
        final String text = this.text;
        final int startIndex = this.startIndex;
        // The printed label is "Span", not the class name.
        return "Span{text=" + text + ", startIndex=" + startIndex + "}";
    }
}
