package unnamed;

import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;

/**
 * Drives the sound visualizer inside a container of the hosting activity (the plain
 * ui.visualizer.MainActivity): builds the VisualizerController over that container and, when asked,
 * starts it.
 */
public final class VisualizerPresenter {
  private final VisualizerParams params;
  public VisualizerController controller;

  public VisualizerPresenter(FragmentActivity activity, ViewGroup container) {
    this.params = new VisualizerParams(activity, container);
    // The collaborators VisualizerController reads once: the alert's notification, a vibration
    // for as long as the alert runs before it may be dismissed (3 s), the dismiss step (the
    // dismiss state of the screen) and a host that takes no action at the end.
    params.alertSettings = new SoundEventNotifier(activity);
    params.vibratorHolder = new VibrationController(
        (android.os.Vibrator) activity.getSystemService(android.content.Context.VIBRATOR_SERVICE),
        android.os.VibrationEffect.createOneShot(3000L, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
    params.dismissController = new DismissController(() -> {
      if (controller != null) {
        controller.showDismissState();
      }
    });
    params.callback = new NoOpCallback();
  }

  /** Builds the controller once; starts the animation right away when start is true. */
  public final void initialize(boolean start) {
    if (controller == null) {
      controller = new VisualizerController(params);
    }
    if (start) {
      controller.start();
    }
  }
}
