package unnamed;

import android.content.Context;

/** Supplies the {@link SurveyEnabled} flag values. */
public final class SurveyEnabledFlags implements FlagsSupplier {
  /**
   * The instance is private, so callers reach the flag only through isSurveyEnabled.
   */
  private static final SurveyEnabledFlags instance = new SurveyEnabledFlags();
  private final FlagsSupplier provider = new InstanceSupplier(new SurveyEnabledImpl());

  @Override
  public final SurveyEnabled get() {
    return (SurveyEnabled) ((InstanceSupplier) provider).instance;
  }

  public static boolean isSurveyEnabled(Context context) {
    return instance.get().isSurveyEnabled(context);
  }
}
