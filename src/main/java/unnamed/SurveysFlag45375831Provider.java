package unnamed;

/**
 * Public INSTANCE with no static helper; get() relies on the delegate being a LazyValueImpl.
 */
public final class SurveysFlag45375831Provider implements LazyValue<SurveysFlag45375831> {

  public static final SurveysFlag45375831Provider INSTANCE = new SurveysFlag45375831Provider();

  private final LazyValue<SurveysFlag45375831> delegate;

  public SurveysFlag45375831Provider() {
    this.delegate = new LazyValueImpl<SurveysFlag45375831>(new SurveysFlag45375831Impl());
  }

  @Override
  public SurveysFlag45375831 get() {
    return (SurveysFlag45375831) ((LazyValueImpl<SurveysFlag45375831>) delegate).value;
  }
}
