package unnamed;

/**
 * Public INSTANCE with no static helper; callers read versions through get().
 */
public final class SurveysVersionProvider implements LazyValue<SurveysVersion> {

  public static final SurveysVersionProvider INSTANCE = new SurveysVersionProvider();

  private final LazyValue<SurveysVersion> delegate;

  public SurveysVersionProvider() {
    this.delegate = new LazyValueImpl<SurveysVersion>(new SurveysVersionImpl());
  }

  @Override
  public SurveysVersion get() {
    return (SurveysVersion) ((LazyValueImpl<SurveysVersion>) delegate).value;
  }
}
