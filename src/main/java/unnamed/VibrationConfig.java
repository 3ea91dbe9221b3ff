package unnamed;

import java.time.Duration;

/** How long a demo vibration lasts (DemoActivity sets it to its intro duration). */
public final class VibrationConfig {
  public Duration duration = Duration.ZERO;

  public static VibrationConfig create() {
    return new VibrationConfig();
  }
}
