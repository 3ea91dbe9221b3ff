/*
 * Immutable pair of non-null character sequences, overlapping text and new text, compared by value
 * through the sequences' own equals.
 */
package unnamed;

public final class MergeResult
{
    public final CharSequence overlappingText;
    public final CharSequence newText;
    
    public MergeResult(final CharSequence overlappingText, final CharSequence newText) {
        super();
        // Each argument is checked separately, so the exception message names the first null one.
        if (overlappingText == null) {
            throw new NullPointerException("Null overlappingText");
        }
        this.overlappingText = overlappingText;
        if (newText == null) {
            throw new NullPointerException("Null newText");
        }
        this.newText = newText;
    }
    
    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof MergeResult) {
            final MergeResult that = (MergeResult)object;
            // Each sequence's own equals decides the result, so a String and a StringBuilder
            // holding the same text compare unequal.
            return this.overlappingText.equals(that.overlappingText) && this.newText.equals(that.newText);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Combines both hashes by XOR and multiplication with wrap-around, consistent with equals.
        return ((this.overlappingText.hashCode() ^ 1000003) * 1000003) ^ this.newText.hashCode();
    }
    
    @Override
    public String toString() {
        final CharSequence overlappingText = this.overlappingText;
        final CharSequence newText = this.newText;
        return "MergeResult{overlappingText=" + overlappingText.toString() + ", newText=" + newText.toString() + "}";
    }
}
