/*
 * Keeps one shared HapticFlagSetImpl behind a Supplier, so every get call returns the same flag
 * reader.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class HapticFlags implements Supplier {
  public static final HapticFlags INSTANCE = new HapticFlags();

  private final Supplier delegate = Suppliers.ofInstance(new HapticFlagSetImpl());

  @Override
  public final HapticFlagSet get() {
    return (HapticFlagSet) delegate.get();
  }
}
