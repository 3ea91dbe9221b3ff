/*
 * Lifecycle hook for the dim controller. Resuming restarts the idle clock and restores brightness.
 * Destroying drops every pending handler callback, so no dim runnable runs after the activity is
 * gone.
 */
package unnamed;

import org.joda.time.Instant;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

final class DimScreenLifecycleObserver implements DefaultLifecycleObserver {
  final DimScreenController controller;

  public DimScreenLifecycleObserver(DimScreenController controller) {
    this.controller = controller;
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {}

  @Override
  public final void onStart(LifecycleOwner owner) {}

  @Override
  public final void onResume(LifecycleOwner owner) {
    // The clock is reset before applyDimming, so a later dim request counts its delay from the
    // resume.
    controller.lastActivity = new Instant();
    controller.applyDimming(false);
  }

  @Override
  public final void onPause(LifecycleOwner owner) {}

  @Override
  public final void onStop(LifecycleOwner owner) {}

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    controller.handler.removeCallbacksAndMessages(null);
  }
}
