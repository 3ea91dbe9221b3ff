/*
 * A supplier wrapping a single HapticsFlagImpl made in the constructor; INSTANCE is the shared
 * provider, and get hands back that same object as HapticsFlag.
 */
package unnamed;
import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class HapticsFlagProvider implements Supplier {
  public static final HapticsFlagProvider INSTANCE =
      new HapticsFlagProvider();

  private final Supplier delegate;

  public HapticsFlagProvider() {
    delegate = Suppliers.ofInstance(new HapticsFlagImpl());
  }

  @Override
  public HapticsFlag get() {
    return (HapticsFlag) delegate.get();
  }
}
