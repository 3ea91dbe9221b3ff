/*
 * Supplies the single SurveyScheduleImpl held by the static instance. get() casts the raw
 * supplier's result and returns the same object on every call.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveySchedule} flag values. */
public final class SurveyScheduleFlags implements Supplier {
  public static final SurveyScheduleFlags instance = new SurveyScheduleFlags();

  private final Supplier provider =
      Suppliers.ofInstance(new SurveyScheduleImpl());

  @Override
  public final SurveySchedule get() {
    return (SurveySchedule) provider.get();
  }
}
