package unnamed;

import android.content.Context;

/**
 * Holds one SurveysConfigImpl lazily; the static helper reads through the shared INSTANCE.
 */
public final class SurveysConfigProvider implements LazyValue<SurveysConfig> {

  public static final SurveysConfigProvider INSTANCE = new SurveysConfigProvider();

  private final LazyValue<SurveysConfig> delegate;

  public SurveysConfigProvider() {
    this.delegate = new LazyValueImpl<SurveysConfig>(new SurveysConfigImpl());
  }

  public static boolean isSurveysFlag6Enabled(Context context) {
    return INSTANCE.get().isSurveysFlag6Enabled(context);
  }

  @Override
  public SurveysConfig get() {
    // Reads the wrapped value directly, so the delegate must be a LazyValueImpl.
    return (SurveysConfig) ((LazyValueImpl<SurveysConfig>) delegate).value;
  }
}
