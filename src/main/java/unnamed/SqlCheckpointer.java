package unnamed;

import android.content.Context;
import android.provider.Settings;

/** Reads of the global system settings (a holder R8 merged under this name). */
public final class SqlCheckpointer {

  /** A global float setting, 1.0 when it is not set (the animation scales' default). */
  public static float getGlobalFloat(Context context, String name) {
    return Settings.Global.getFloat(context.getContentResolver(), name, 1.0f);
  }

  private SqlCheckpointer() {}
}
