package unnamed;

/** AccessibilityMetrics' RecognitionErrorListener. Nothing in the tree calls it, so it has no body. */
public final class MetricsErrorListener implements RecognitionErrorListener {
  public final AccessibilityMetrics owner;

  public MetricsErrorListener(AccessibilityMetrics owner) {
    this.owner = owner;
  }
}
