/*
 * Gives out one SurveyDisplayImpl through the static instance. The Guava ofInstance supplier keeps
 * that object, and get() casts it to SurveyDisplay.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyDisplay} flag values. */
public final class SurveyDisplayFlags implements Supplier {
  public static final SurveyDisplayFlags instance = new SurveyDisplayFlags();
  private final Supplier provider = Suppliers.ofInstance(new SurveyDisplayImpl());

  @Override
  public final SurveyDisplay get() {
    return (SurveyDisplay) provider.get();
  }
}
