/*
 * Hands out one SurveyTimingImpl through the static instance. The ofInstance supplier keeps that
 * object, and get() casts it to SurveyTiming.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyTiming} flag values. */
public final class SurveyTimingFlags implements Supplier {
  public static final SurveyTimingFlags instance = new SurveyTimingFlags();
  private final Supplier provider = Suppliers.ofInstance(new SurveyTimingImpl());

  @Override
  public final SurveyTiming get() {
    return (SurveyTiming) provider.get();
  }
}
