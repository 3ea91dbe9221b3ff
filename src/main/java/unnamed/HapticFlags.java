package unnamed;

/**
 * Process-wide holder; get always returns the same HapticFlagSetImpl instance.
 */
public final class HapticFlags implements LazyValue {
  public static final HapticFlags INSTANCE = new HapticFlags();

  private final LazyValue delegate = new ConstantValue(new HapticFlagSetImpl());

  @Override
  public final HapticFlagSet get() {
    return (HapticFlagSet) ((ConstantValue) delegate).value;
  }
}
