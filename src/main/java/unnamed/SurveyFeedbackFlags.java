/*
 * Supplies the one SurveyFeedbackImpl held by the static instance. get() casts the raw supplier's
 * result and returns that same object every time.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyFeedback} flag values. */
public final class SurveyFeedbackFlags implements Supplier {
  public static final SurveyFeedbackFlags instance = new SurveyFeedbackFlags();

  private final Supplier provider =
      Suppliers.ofInstance(new SurveyFeedbackImpl());

  @Override
  public final SurveyFeedback get() {
    return (SurveyFeedback) provider.get();
  }
}
