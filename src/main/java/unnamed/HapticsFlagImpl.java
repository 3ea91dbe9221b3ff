/*
 * Answers isEnabled from one boolean flag built by ScribeFlagStore's factory, default false,
 * unboxed on each call.
 */
package unnamed;

public final class HapticsFlagImpl implements HapticsFlag {
  private static final Flag enabledFlag =
      ScribeFlagStore.flagFactory
          .booleanFlag(
              "Haptics__enable_haptics_enhancements",
              false);

  @Override
  public boolean isEnabled() {
    return (Boolean) enabledFlag.get();
  }
}
