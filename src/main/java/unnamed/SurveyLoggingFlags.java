/*
 * Supplies the one SurveyLoggingImpl held by the static instance. get() casts the raw supplier's
 * Object result and returns that same object every time.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyLogging} flag values. */
public final class SurveyLoggingFlags implements Supplier {
  public static final SurveyLoggingFlags instance = new SurveyLoggingFlags();

  private final Supplier provider =
      Suppliers.ofInstance(new SurveyLoggingImpl());

  @Override
  public final SurveyLogging get() {
    return (SurveyLogging) provider.get();
  }
}
