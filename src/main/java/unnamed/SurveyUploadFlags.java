package unnamed;

import android.content.Context;

/** Supplies the {@link SurveyUpload} flag values. */
public final class SurveyUploadFlags implements FlagsSupplier {
  public static final SurveyUploadFlags instance = new SurveyUploadFlags();
  private final FlagsSupplier provider = new InstanceSupplier(new SurveyUploadImpl());

  @Override
  public final SurveyUpload get() {
    return (SurveyUpload) ((InstanceSupplier) provider).instance;
  }

  /**
   * Only the Wi-Fi flag has a static shortcut. The upload-enabled flag needs get().
   */
  public static boolean isSurveyUploadOnWifiOnly(Context context) {
    return instance.get().isSurveyUploadOnWifiOnly(context);
  }
}
