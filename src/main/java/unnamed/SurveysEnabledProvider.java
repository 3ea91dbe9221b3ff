package unnamed;

import android.content.Context;

/**
 * INSTANCE is private, so callers use isSurveysEnabled, and the impl's default keeps surveys off
 * until configured.
 */
public final class SurveysEnabledProvider implements LazyValue<SurveysEnabledFlag> {

  private static final SurveysEnabledProvider INSTANCE = new SurveysEnabledProvider();

  private final LazyValue<SurveysEnabledFlag> delegate;

  public SurveysEnabledProvider() {
    this.delegate = new LazyValueImpl<>(new SurveysEnabledFlagImpl());
  }

  public static boolean isSurveysEnabled(Context context) {
    return INSTANCE.get().isSurveysEnabled(context);
  }

  @Override
  public SurveysEnabledFlag get() {
    return (SurveysEnabledFlag) ((LazyValueImpl<SurveysEnabledFlag>) delegate).value;
  }
}
