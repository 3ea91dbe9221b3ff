/*
 * Answers isEnabled from one boolean flag built by ScribeFlagStore's factory with default false,
 * unboxing its current value on each call.
 */
package unnamed;

public final class SignboardFlagImpl implements SignboardFlag {
  private static final Flag enabledFlag =
          ScribeFlagStore.flagFactory
                  .booleanFlag(
                          "SignLanguage__enable_signboard_integration",
                          false);

  @Override
  public boolean isEnabled() {
    return (Boolean) enabledFlag.get();
  }
}
