/*
 * Keeps one shared SirenFlagSetImpl behind a Supplier, so every get call returns the same flag
 * reader.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SirenFlags implements Supplier {
  public static final SirenFlags INSTANCE = new SirenFlags();

  private final Supplier delegate = Suppliers.ofInstance(new SirenFlagSetImpl());

  @Override
  public final SirenFlagSet get() {
    return (SirenFlagSet) delegate.get();
  }
}
