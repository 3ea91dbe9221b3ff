/*
 * Accepts an AlignmentCost exactly when its tokenCost equals the stored value, ignoring the
 * operation and the character cost.
 */
package unnamed;

public final class TokenCostPredicate implements java.util.function.Predicate<AlignmentCost> {
    public final int tokenCost;
    
    public TokenCostPredicate(final int tokens) {
        super();
        this.tokenCost = tokens;
    }
    
    @Override
    public boolean test(final AlignmentCost input) {
        return input.tokenCost == this.tokenCost;
    }
}
