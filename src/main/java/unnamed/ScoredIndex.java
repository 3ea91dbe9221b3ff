/*
 * Immutable pair of an index and its float score.
 */
package unnamed;

public final class ScoredIndex {
    public final int index;
    public final float score;

    public ScoredIndex(int index, float score) {
        this.index = index;
        this.score = score;
    }
}
