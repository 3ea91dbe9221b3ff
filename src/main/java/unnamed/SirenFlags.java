package unnamed;

/**
 * Process-wide holder; get always returns the same SirenFlagSetImpl instance.
 */
public final class SirenFlags implements LazyValue {
  public static final SirenFlags INSTANCE = new SirenFlags();

  private final LazyValue delegate = new ConstantValue(new SirenFlagSetImpl());

  @Override
  public final SirenFlagSet get() {
    return (SirenFlagSet) ((ConstantValue) delegate).value;
  }
}
