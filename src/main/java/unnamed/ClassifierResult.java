package unnamed;

/** One classification: a label and its score (DispatchPredicate kind 19 checks it against a threshold). */
public final class ClassifierResult {
  public final String label;
  public final float score;

  public ClassifierResult(String label, float score) {
    this.label = label;
    this.score = score;
  }
}
