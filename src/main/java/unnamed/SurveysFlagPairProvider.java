package unnamed;

/**
 * Lazily holds one SurveysFlagPairImpl; both gates are read through get().
 */
public final class SurveysFlagPairProvider implements LazyValue<SurveysFlagPair> {

  public static final SurveysFlagPairProvider INSTANCE = new SurveysFlagPairProvider();

  private final LazyValue<SurveysFlagPair> delegate;

  public SurveysFlagPairProvider() {
    this.delegate = new LazyValueImpl<SurveysFlagPair>(new SurveysFlagPairImpl());
  }

  @Override
  public SurveysFlagPair get() {
    return (SurveysFlagPair) ((LazyValueImpl<SurveysFlagPair>) delegate).value;
  }
}
