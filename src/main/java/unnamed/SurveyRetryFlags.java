/*
 * Hands out one SurveyRetryImpl through the static instance. The ofInstance supplier keeps that
 * object, and get() casts it to SurveyRetry.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyRetry} flag values. */
public final class SurveyRetryFlags implements Supplier {
  public static final SurveyRetryFlags instance = new SurveyRetryFlags();
  private final Supplier provider = Suppliers.ofInstance(new SurveyRetryImpl());

  @Override
  public final SurveyRetry get() {
    return (SurveyRetry) provider.get();
  }
}
