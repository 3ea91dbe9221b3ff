/*
 * Holds one SurveyUploadImpl behind the static instance. The only static shortcut is the
 * Wi-Fi-only check; isSurveyUploadEnabled must be reached through get().
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyUpload} flag values. */
public final class SurveyUploadFlags implements Supplier {
  public static final SurveyUploadFlags instance = new SurveyUploadFlags();
  private final Supplier provider = Suppliers.ofInstance(new SurveyUploadImpl());

  @Override
  public final SurveyUpload get() {
    return (SurveyUpload) provider.get();
  }

  public static boolean isSurveyUploadOnWifiOnly(Context context) {
    return instance.get().isSurveyUploadOnWifiOnly(context);
  }
}
