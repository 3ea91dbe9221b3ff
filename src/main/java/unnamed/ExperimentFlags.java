package unnamed;

/**
 * Process-wide holder; get always returns the same ExperimentFlagSetImpl instance.
 */
public final class ExperimentFlags implements LazyValue {
  public static final ExperimentFlags INSTANCE = new ExperimentFlags();

  private final LazyValue delegate = new ConstantValue(new ExperimentFlagSetImpl());

  @Override
  public final ExperimentFlagSet get() {
    return (ExperimentFlagSet) ((ConstantValue) delegate).value;
  }
}
