package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.speech.RecognitionService;

import java.util.List;

/** Finds the installed speech recognition service behind a SpeechConfig. */
public final class RecognizerUtils {
  private RecognizerUtils() {
  }

  /**
   * The component of the recognition service the config names, or null when the config names no
   * installed package: AIAI is Android System Intelligence's, the SSBG services the Google app's.
   * Other configs name no known package.
   */
  public static ComponentName getRecognitionServiceComponent(Context context, SpeechConfig config) {
    String packageName;
    switch (config) {
      case AIAI:
        packageName = "com.google.android.as";
        break;
      case SSBG_AGSA:
      case SSBG_GRPC:
        packageName = "com.google.android.googlequicksearchbox";
        break;
      default:
        return null;
    }
    Intent intent = new Intent(RecognitionService.SERVICE_INTERFACE).setPackage(packageName);
    List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
    if (services == null || services.isEmpty()) {
      return null;
    }
    ServiceInfo service = services.get(0).serviceInfo;
    return new ComponentName(service.packageName, service.name);
  }
}
