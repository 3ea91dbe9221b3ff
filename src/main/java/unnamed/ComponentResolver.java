package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/** Looks up system components the app defers to. */
public final class ComponentResolver {
  private ComponentResolver() {}

  /** The device's default speech recognition service, or null when none is set. */
  public static ComponentName getDefaultComponent(Context context) {
    String value = Settings.Secure.getString(context.getContentResolver(), "voice_recognition_service");
    if (TextUtils.isEmpty(value)) {
      return null;
    }
    return ComponentName.unflattenFromString(value);
  }
}
