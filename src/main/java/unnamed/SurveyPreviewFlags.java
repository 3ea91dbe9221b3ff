/*
 * Hands out one SurveyPreviewImpl through the static instance. The ofInstance supplier keeps that
 * object, and get() casts it to SurveyPreview.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyPreview} flag values. */
public final class SurveyPreviewFlags implements Supplier {
  public static final SurveyPreviewFlags instance = new SurveyPreviewFlags();
  private final Supplier provider = Suppliers.ofInstance(new SurveyPreviewImpl());

  @Override
  public final SurveyPreview get() {
    return (SurveyPreview) provider.get();
  }
}
