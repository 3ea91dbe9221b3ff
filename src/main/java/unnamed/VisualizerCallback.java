package unnamed;

/** Told when the visualizer's run has ended and the host should act on it. */
public interface VisualizerCallback {
  void onAction();
}
