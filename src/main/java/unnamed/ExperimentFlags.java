/*
 * Keeps one shared ExperimentFlagSetImpl behind a Supplier, so every get call returns the same
 * flag reader.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ExperimentFlags implements Supplier {
  public static final ExperimentFlags INSTANCE = new ExperimentFlags();

  private final Supplier delegate = Suppliers.ofInstance(new ExperimentFlagSetImpl());

  @Override
  public final ExperimentFlagSet get() {
    return (ExperimentFlagSet) delegate.get();
  }
}
