package unnamed;

/**
 * How ClientConnector.computeEdits prices one alignment step between two words. Kind 0 pairs only
 * equal words as a MATCH; kind 1 also takes words that differ in one character
 * (TextDiffer.isNearMatch) as a MATCH, so a small revision of a word doesn't break a run.
 */
public final class DiffStrategy {
    private final int kind;

    public DiffStrategy(int kind) {
        this.kind = kind;
    }

    /** The step that pairs src with dst: a MATCH when they count as the same word, else a SUBSTITUTION. */
    public AlignmentCost pair(CharSequence src, CharSequence dst) {
        boolean same = src.toString().contentEquals(dst) || (kind == 1 && TextDiffer.isNearMatch(src, dst));
        if (same) {
            return new AlignmentCost(EditOperation.MATCH, 0, 0);
        }
        return new AlignmentCost(EditOperation.SUBSTITUTION, 1, Math.max(src.length(), dst.length()));
    }

    /** Dropping src (DELETION) or adding dst (INSERTION): one word, and its characters. */
    public AlignmentCost single(EditOperation operation, CharSequence word) {
        return new AlignmentCost(operation, 1, word.length());
    }
}
