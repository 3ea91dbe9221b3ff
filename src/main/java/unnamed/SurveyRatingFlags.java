package unnamed;

import android.content.Context;

/** Supplies the {@link SurveyRating} flag values. */
public final class SurveyRatingFlags implements FlagsSupplier {
  /**
   * The instance is private, so callers go through isSurveyRatingEnabled instead.
   */
  private static final SurveyRatingFlags instance = new SurveyRatingFlags();
  private final FlagsSupplier provider = new InstanceSupplier(new SurveyRatingImpl());

  @Override
  public final SurveyRating get() {
    return (SurveyRating) ((InstanceSupplier) provider).instance;
  }

  public static boolean isSurveyRatingEnabled(Context context) {
    return instance.get().isSurveyRatingEnabled(context);
  }
}
