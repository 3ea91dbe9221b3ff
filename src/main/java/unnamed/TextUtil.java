package unnamed;

import android.content.Context;

/** Text resource helpers. */
public final class TextUtil {

  private TextUtil() {}

  /** The string resource with its styling (bold, links and other spans) kept. */
  public static CharSequence getFormattedText(Context context, int resId) {
    return context.getText(resId);
  }
}
