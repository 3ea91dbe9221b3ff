/*
 * A supplier holding the one SignboardFlagImpl built in its constructor; get returns that object
 * cast to SignboardFlag, and INSTANCE is the provider callers share.
 */
package unnamed;
import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class SignboardFlagProvider implements Supplier {
  public static final SignboardFlagProvider INSTANCE = new SignboardFlagProvider();
  private final Supplier delegate;

  public SignboardFlagProvider() {
    this.delegate = Suppliers.ofInstance(new SignboardFlagImpl());
  }

  @Override
  public SignboardFlag get() {
    return (SignboardFlag) this.delegate.get();
  }
}
