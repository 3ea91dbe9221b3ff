/*
 * Wraps one SurveyBatchImpl in a Guava ofInstance supplier. Each get() on the static instance
 * returns that same object, cast from the raw supplier's Object result.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyBatch} flag values. */
public final class SurveyBatchFlags implements Supplier {
  public static final SurveyBatchFlags instance = new SurveyBatchFlags();

  private final Supplier provider =
      Suppliers.ofInstance(new SurveyBatchImpl());

  @Override
  public final SurveyBatch get() {
    return (SurveyBatch) provider.get();
  }
}
