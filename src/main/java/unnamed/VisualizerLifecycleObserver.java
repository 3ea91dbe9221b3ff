/*
 * Ties a VisualizerController to its activity's lifecycle: pausing stops it, and resuming while it
 * is stopped shows the dismiss state, while the other callbacks do nothing. The controller
 * registers this observer in its own constructor.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

final class VisualizerLifecycleObserver implements DefaultLifecycleObserver {
  final VisualizerController visualizer;

  public VisualizerLifecycleObserver(VisualizerController visualizer) {
    this.visualizer = visualizer;
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
    // stop is a no-op when not running, so this is harmless even if start never ran.
    visualizer.stop();
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
    // Show the dismiss button and the hand wave icon when the visualizer is not running.
    if (!visualizer.isRunning()) {
      visualizer.showDismissState();
    }
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
  }
}
