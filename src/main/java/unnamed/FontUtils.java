package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The google_sans_text typeface, under the names the text views load it by. Both throw
 * Resources.NotFoundException when the app has no such font (see FontLoader); callers then keep
 * the default typeface.
 */
public final class FontUtils {
  private FontUtils() {}

  public static Typeface getGoogleSansTextFamily(Context context) {
    return FontLoader.loadFont(context);
  }

  public static Typeface loadTextTypeface(Context context) {
    return FontLoader.loadFont(context);
  }
}
