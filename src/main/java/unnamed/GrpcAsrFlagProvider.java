/*
 * A supplier holding one GrpcAsrFlagImpl created with the provider; INSTANCE is the shared
 * provider, and get casts the stored object to GrpcAsrFlag.
 */
package unnamed;
import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class GrpcAsrFlagProvider implements Supplier {
  public static final GrpcAsrFlagProvider INSTANCE = new GrpcAsrFlagProvider();
  private final Supplier delegate = Suppliers.ofInstance(new GrpcAsrFlagImpl());

  public GrpcAsrFlagProvider() {}

  @Override
  public GrpcAsrFlag get() {
    return (GrpcAsrFlag) delegate.get();
  }
}
