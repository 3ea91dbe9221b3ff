/*
 * Keeps one shared ClipFlagSetImpl behind a Supplier that hands back that same instance on every
 * get call.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ClipFlags implements Supplier {
  public static final ClipFlags INSTANCE = new ClipFlags();

  private final Supplier delegate = Suppliers.ofInstance(new ClipFlagSetImpl());

  @Override
  public final ClipFlagSet get() {
    return (ClipFlagSet) delegate.get();
  }
}
