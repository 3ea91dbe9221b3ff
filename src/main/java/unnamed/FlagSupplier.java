/*
 * Reads one served boolean flag, chosen by an index fixed at construction, so a flag read can be
 * passed around as a BooleanSupplier and put off until getAsBoolean is called.
 */
package unnamed;

import java.util.function.BooleanSupplier;

public final class FlagSupplier implements BooleanSupplier {
  private final int index;

  public FlagSupplier(int index) {
      super();
    this.index = index;
  }

  @Override
  public final boolean getAsBoolean() {
        int i = this.index;
        // Indexes 0 to 3 pick named flags, and any other value, negative ones included, reads the
        // always-on flag.
        switch (i) {
          case 0:
            return HatsSurveyConfigProvider.INSTANCE.get().enablePhoneSettings();
          case 1:
            return AudioFlagProvider.INSTANCE.get().enableAccessibilityMenu();
          case 2:
            return AudioFlagProvider.INSTANCE.get().enableHaptics();
          case 3:
            return AudioFlagProvider.INSTANCE.get().enableDolphin();
          default:
            return HapticsFlagProvider.INSTANCE.get().alwaysOnFeature();
        }
  }
}
