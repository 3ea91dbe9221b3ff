package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.DolphinMainActivity;

/**
 * Every callback except onStart is empty.
 */
final class MainActivityObserver implements blb {
  final DolphinMainActivity activity;

  public MainActivityObserver(DolphinMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCreate(blo owner) {
  }

  @Override
  public final void onDestroy(blo owner) {
  }

  @Override
  public final void onPause(blo owner) {
  }

  @Override
  public final void onResume(blo owner) {
  }

  @Override
  public final void onStart(blo owner) {
    // Shows the visualizer fragment before passing this observer to activity.f.c.
    DolphinMainActivity activity = this.activity;
    activity.showVisualizerFragment();

    activity.f.c(this);
  }

  @Override
  public final void onStop(blo owner) {
  }
}
