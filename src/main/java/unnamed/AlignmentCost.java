/*
 * Immutable value pairing an EditOperation with integer token and character costs, compared and
 * hashed over all three fields. equals, hashCode and toString dereference alignmentCode without a
 * check, so it must be non-null.
 */
package unnamed;

public final class AlignmentCost {
    public final EditOperation alignmentCode;
    public final int tokenCost;
    public final int characterCost;
    
    public AlignmentCost(final EditOperation alignmentCode, final int tokenCost, final int characterCost) {
        super();
        this.alignmentCode = alignmentCode;
        this.tokenCost = tokenCost;
        this.characterCost = characterCost;
    }
    
    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof AlignmentCost) {
            final AlignmentCost that = (AlignmentCost)object;
            return this.alignmentCode.equals(that.alignmentCode) && this.tokenCost == that.tokenCost && this.characterCost == that.characterCost;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Mixes the three fields by XOR and multiplication, wrapping on int overflow, so equal
        // objects hash alike. The enum's hash is identity-based, so the values differ from one run
        // to the next.
        return (((this.alignmentCode.hashCode() ^ 1000003) * 1000003 ^ this.tokenCost) * 1000003) ^ this.characterCost;
    }
    
    @Override
    public String toString() {
        final EditOperation alignmentCode = this.alignmentCode;
        final int tokenCost = this.tokenCost;
        return "AlignmentCost{alignmentCode=" + alignmentCode.toString() + ", tokenCost=" + tokenCost + ", characterCost=" + this.characterCost + "}";
    }
}
