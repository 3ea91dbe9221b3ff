package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SurveysFlagPairProvider implements Supplier<SurveysFlagPair> {

  /**
   * Shared public provider. Each provider wraps one SurveysFlagPairImpl with Suppliers.ofInstance,
   * so its get returns that same object every time.
   */
  public static final SurveysFlagPairProvider INSTANCE = new SurveysFlagPairProvider();

  private final Supplier<SurveysFlagPair> delegate;

  public SurveysFlagPairProvider() {
    this.delegate = Suppliers.ofInstance(new SurveysFlagPairImpl());
  }

  @Override
  public SurveysFlagPair get() {
    return (SurveysFlagPair) delegate.get();
  }
}
