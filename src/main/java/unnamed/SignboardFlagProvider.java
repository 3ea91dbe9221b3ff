package unnamed;

public final class SignboardFlagProvider implements FlagSupplier {
  public static final SignboardFlagProvider INSTANCE = new SignboardFlagProvider();
  private final FlagSupplier delegate;

  public SignboardFlagProvider() {
    this.delegate = new ConstantFlagSupplier(new SignboardFlagImpl());
  }

  @Override
  public SignboardFlag get() {
    return (SignboardFlag) ((ConstantFlagSupplier) this.delegate).value;
  }
}
