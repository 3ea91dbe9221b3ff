package unnamed;

public final class HapticsFlagProvider implements FlagSupplier {
  public static final HapticsFlagProvider INSTANCE =
      new HapticsFlagProvider();

  private final FlagSupplier delegate;

  public HapticsFlagProvider() {
    delegate = new ConstantFlagSupplier(new HapticsFlagImpl());
  }

  @Override
  public HapticsFlag get() {
    return (HapticsFlag) ((ConstantFlagSupplier) delegate).value;
  }
}
