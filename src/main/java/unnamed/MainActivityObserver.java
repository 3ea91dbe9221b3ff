/*
 * Watches the main activity's lifecycle only to show its visualizer fragment on the first onStart,
 * then unregisters itself so later starts don't show it again. Every other callback is empty.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.DolphinMainActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

final class MainActivityObserver implements DefaultLifecycleObserver {
  final DolphinMainActivity activity;

  public MainActivityObserver(DolphinMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    DolphinMainActivity activity = this.activity;
    activity.showVisualizerFragment();

    // Removing the observer inside its own callback makes this a one-time action per registration.
    activity.getLifecycle().removeObserver(this);
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
  }
}
