package unnamed;

/**
 * Process-wide holder; get always returns the same ClipFlagSetImpl instance.
 */
public final class ClipFlags implements LazyValue {
  public static final ClipFlags INSTANCE = new ClipFlags();

  private final LazyValue delegate = new ConstantValue(new ClipFlagSetImpl());

  @Override
  public final ClipFlagSet get() {
    return (ClipFlagSet) ((ConstantValue) delegate).value;
  }
}
