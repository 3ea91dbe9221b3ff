package unnamed;

/** AccessibilityMetrics' RecognitionStateListener. Nothing in the tree calls it, so it has no body. */
public final class MetricsStateListener implements RecognitionStateListener {
  public final AccessibilityMetrics owner;

  public MetricsStateListener(AccessibilityMetrics owner) {
    this.owner = owner;
  }
}
