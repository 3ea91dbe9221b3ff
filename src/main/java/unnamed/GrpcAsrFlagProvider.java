package unnamed;

public final class GrpcAsrFlagProvider implements FlagSupplier {
  public static final GrpcAsrFlagProvider INSTANCE = new GrpcAsrFlagProvider();
  private final FlagSupplier delegate = new ConstantFlagSupplier(new GrpcAsrFlagImpl());

  public GrpcAsrFlagProvider() {}

  @Override
  public GrpcAsrFlag get() {
    return (GrpcAsrFlag) ((ConstantFlagSupplier) delegate).value;
  }
}
