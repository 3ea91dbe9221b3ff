package unnamed;

/**
 * Public INSTANCE with no static helper; get() relies on the delegate being a LazyValueImpl.
 */
public final class SurveysFlag45352467Provider implements LazyValue<SurveysFlag45352467> {

  public static final SurveysFlag45352467Provider INSTANCE = new SurveysFlag45352467Provider();

  private final LazyValue<SurveysFlag45352467> delegate;

  public SurveysFlag45352467Provider() {
    this.delegate = new LazyValueImpl<SurveysFlag45352467>(new SurveysFlag45352467Impl());
  }

  @Override
  public SurveysFlag45352467 get() {
    return (SurveysFlag45352467) ((LazyValueImpl<SurveysFlag45352467>) delegate).value;
  }
}
