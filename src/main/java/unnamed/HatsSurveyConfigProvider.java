/*
 * A supplier that builds one HatsSurveyConfigImpl in its constructor and returns it from get, cast
 * to HatsSurveyConfig; INSTANCE is the provider callers share.
 */
package unnamed;
import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class HatsSurveyConfigProvider implements Supplier {
  public static final HatsSurveyConfigProvider INSTANCE =
      new HatsSurveyConfigProvider();
  private final Supplier delegate;

  public HatsSurveyConfigProvider() {
    delegate = Suppliers.ofInstance(new HatsSurveyConfigImpl());
  }

  @Override
  public HatsSurveyConfig get() {
    return (HatsSurveyConfig) delegate.get();
  }
}
