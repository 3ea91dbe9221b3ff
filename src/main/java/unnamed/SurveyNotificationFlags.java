package unnamed;

import android.content.Context;

/** Supplies the {@link SurveyNotification} flag values. */
public final class SurveyNotificationFlags implements FlagsSupplier {
  /**
   * The instance is private, so callers use only the two static helpers below.
   */
  private static final SurveyNotificationFlags instance = new SurveyNotificationFlags();

  private final FlagsSupplier provider =
      new InstanceSupplier(new SurveyNotificationImpl());

  @Override
  public final SurveyNotification get() {
    return (SurveyNotification) ((InstanceSupplier) provider).instance;
  }

  public static boolean isSurveyNotificationEnabled(Context context) {
    return instance.get().isSurveyNotificationEnabled(context);
  }

  /**
   * The silent flag is read independently of the enabled flag, and each call reads the flag again.
   */
  public static boolean isSurveyNotificationSilentEnabled(Context context) {
    return instance.get().isSurveyNotificationSilentEnabled(context);
  }
}
