/*
 * Hands out one SurveyPromptImpl through the static instance. The ofInstance supplier keeps that
 * object, and get() casts it to SurveyPrompt.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyPrompt} flag values. */
public final class SurveyPromptFlags implements Supplier {
  public static final SurveyPromptFlags instance = new SurveyPromptFlags();

  private final Supplier provider =
      Suppliers.ofInstance(new SurveyPromptImpl());

  @Override
  public final SurveyPrompt get() {
    return (SurveyPrompt) provider.get();
  }
}
