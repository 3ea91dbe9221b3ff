package unnamed;

import android.os.Vibrator;

/** The demo's vibration: the device vibrator and the settings its vibrations use. */
public final class VibrationHelper {
  public final VibrationConfig config;
  public final Vibrator vibrator;

  public VibrationHelper(VibrationConfig config, Vibrator vibrator) {
    this.config = config;
    this.vibrator = vibrator;
  }

  /**
   * Warns with a vibration of the configured length that the media volume is too low to hear
   * speech; nothing happens without a vibrator or with a zero length.
   */
  public final void onLowVolume() {
    long millis = config.duration.toMillis();
    if (vibrator != null && millis > 0) {
      vibrator.vibrate(android.os.VibrationEffect.createOneShot(millis, android.os.VibrationEffect.DEFAULT_AMPLITUDE));
    }
  }
}
