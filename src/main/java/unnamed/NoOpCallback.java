package unnamed;

/**
 * For callers that need a VisualizerCallback whose onAction does nothing.
 */
final class NoOpCallback implements VisualizerCallback {
  public NoOpCallback() {}

  @Override
  public final void onAction() {
    // This class should be a noop.
  }
}
