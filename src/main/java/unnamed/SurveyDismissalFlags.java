/*
 * Gives out one SurveyDismissalImpl through the static instance. The ofInstance supplier keeps
 * that object, so every get() returns it, cast from Object.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyDismissal} flag values. */
public final class SurveyDismissalFlags implements Supplier {
  public static final SurveyDismissalFlags instance = new SurveyDismissalFlags();

  private final Supplier provider =
      Suppliers.ofInstance(new SurveyDismissalImpl());

  @Override
  public final SurveyDismissal get() {
    return (SurveyDismissal) provider.get();
  }
}
