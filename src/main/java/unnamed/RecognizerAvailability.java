package unnamed;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognitionService;

/** Which speech recognizers the device offers. */
public final class RecognizerAvailability {
  /** Android System Intelligence, the AIAI recognizer's package. */
  private static final String AIAI_PACKAGE = "com.google.android.as";

  private RecognizerAvailability() {}

  /** True when Android System Intelligence offers a speech recognition service. */
  public static boolean isAiaiAvailable(Context context) {
    Intent intent = new Intent(RecognitionService.SERVICE_INTERFACE).setPackage(AIAI_PACKAGE);
    return !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
  }
}
