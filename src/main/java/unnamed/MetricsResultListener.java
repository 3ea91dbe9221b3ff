package unnamed;

/** AccessibilityMetrics' RecognitionResultListener. Nothing in the tree calls it, so it has no body. */
public final class MetricsResultListener implements RecognitionResultListener {
  public final AccessibilityMetrics owner;

  public MetricsResultListener(AccessibilityMetrics owner) {
    this.owner = owner;
  }
}
