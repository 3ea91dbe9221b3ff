package unnamed;

import android.content.Context;

/**
 * Wraps one SurveysGatesImpl lazily; both static helpers read through the private INSTANCE, so
 * they share that object.
 */
public final class SurveysGatesProvider implements LazyValue<SurveysGates> {

  private static final SurveysGatesProvider INSTANCE = new SurveysGatesProvider();

  private final LazyValue<SurveysGates> delegate;

  public SurveysGatesProvider() {
    this.delegate = new LazyValueImpl<SurveysGates>(new SurveysGatesImpl());
  }

  public static boolean isFlag45367388Enabled(Context context) {
    return INSTANCE.get().isFlag45367388Enabled(context);
  }

  public static boolean isFlag45373269Enabled(Context context) {
    return INSTANCE.get().isFlag45373269Enabled(context);
  }

  @Override
  public SurveysGates get() {
    return (SurveysGates) ((LazyValueImpl<SurveysGates>) delegate).value;
  }
}
