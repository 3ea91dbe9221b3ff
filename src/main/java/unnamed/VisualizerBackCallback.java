/*
 * When handleOnBackPressed is called, stops its VisualizerController and then fires the
 * controller's callback; the controller registers it on its animated drawable.
 */
package unnamed;

final class VisualizerBackCallback extends DrawableAnimationCallback {
  final VisualizerController visualizer;

  public VisualizerBackCallback(VisualizerController visualizer) {
    super(null);
    this.visualizer = visualizer;
  }

  @Override
  public final void handleOnBackPressed() {
    visualizer.stop();
    visualizer.callback.onAction();
  }
}
