package unnamed;

/**
 * Public INSTANCE with no static helper; get() relies on the delegate being a LazyValueImpl.
 */
public final class SurveysFlag45381533Provider implements LazyValue<SurveysFlag45381533> {

  public static final SurveysFlag45381533Provider INSTANCE = new SurveysFlag45381533Provider();

  private final LazyValue<SurveysFlag45381533> delegate;

  public SurveysFlag45381533Provider() {
    this.delegate = new LazyValueImpl<SurveysFlag45381533>(new SurveysFlag45381533Impl());
  }

  @Override
  public SurveysFlag45381533 get() {
    return (SurveysFlag45381533) ((LazyValueImpl<SurveysFlag45381533>) delegate).value;
  }
}
