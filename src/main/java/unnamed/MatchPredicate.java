package unnamed;

import java.util.function.Predicate;

/**
 * Predicates with one operand.
 *
 * <ul>
 *   <li>8, 9, 10: DolphinForegroundService's tests: a sound chip for the recorded sound (8), the
 *       sound is enabled (9), the sound is not held back (10). They are the same lambdas as
 *       DispatchPredicate's kinds 9, 5 and 6, so each test is handed to it.
 *   <li>15, 16: BiasWordController's match of the current word against a primary or secondary
 *       word; that comparison is not in the tree, so no word matches and nothing is inserted.
 * </ul>
 */
public final class MatchPredicate implements Predicate {
    private final int kind;
    public final Object operand;

    public MatchPredicate(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 8:
                return new DispatchPredicate(operand, 9).test(value);
            case 9:
                return new DispatchPredicate(operand, 5).test(value);
            case 10:
                return new DispatchPredicate(operand, 6).test(value);
            default:
                return false;
        }
    }
}
