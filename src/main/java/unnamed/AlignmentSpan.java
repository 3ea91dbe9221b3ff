/*
 * Immutable value tying an EditOperation to a run given by a start index and a length. Equality,
 * hashing and the text form use all three fields, and the operation must be non-null because those
 * methods dereference it.
 */
package unnamed;

final class AlignmentSpan {
    /**
     * Unlike the two ints, this field is private, so other code reaches it only through equals,
     * hashCode and toString.
     */
    private final EditOperation alignmentCode;
    public final int startIndex;
    public final int length;
    
    public AlignmentSpan(final EditOperation alignmentCode, final int startIndex, final int length) {
        super();
        this.alignmentCode = alignmentCode;
        this.startIndex = startIndex;
        this.length = length;
    }
    
    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof AlignmentSpan) {
            final AlignmentSpan that = (AlignmentSpan)object;
            return this.alignmentCode.equals(that.alignmentCode) && this.startIndex == that.startIndex && this.length == that.length;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        return (((this.alignmentCode.hashCode() ^ 1000003) * 1000003 ^ this.startIndex) * 1000003) ^ this.length;
    }
    
    @Override
    public String toString() {
        final EditOperation alignmentCode = this.alignmentCode;
        final int startIndex = this.startIndex;
        return "AlignmentSpan{alignmentCode=" + alignmentCode.toString() + ", startIndex=" + startIndex + ", length=" + this.length + "}";
    }
}
