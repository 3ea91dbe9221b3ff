package unnamed;

import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * The vibration of a visualizer run: startVibration plays the effect it was built with; the
 * visualizer cancels the vibrator when the run stops.
 */
public final class VibrationController {
  /** The device vibrator (a Vibrator), cancelled directly by the visualizer. */
  public final Object vibrator;

  private final VibrationEffect effect;

  public VibrationController(Vibrator vibrator, VibrationEffect effect) {
    this.vibrator = vibrator;
    this.effect = effect;
  }

  public void startVibration() {
    Vibrator device = (Vibrator) vibrator;
    if (device != null && device.hasVibrator()) {
      device.vibrate(effect);
    }
  }
}
