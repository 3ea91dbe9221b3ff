package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;

/** Loads the app's google_sans_text font resource. */
public final class FontLoader {
  private FontLoader() {}

  /**
   * The google_sans_text typeface. Throws Resources.NotFoundException when the app has no such
   * font; callers then keep the default typeface.
   */
  public static Typeface loadFont(Context context) {
    int fontId = context.getResources().getIdentifier("google_sans_text", "font", context.getPackageName());
    if (fontId == 0) {
      throw new Resources.NotFoundException("google_sans_text");
    }
    return ResourcesCompat.getFont(context, fontId);
  }
}
