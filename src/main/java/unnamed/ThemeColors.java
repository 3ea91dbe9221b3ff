package unnamed;

import android.content.Context;

/** Colours of the current theme. */
public final class ThemeColors {
  private ThemeColors() {}

  /** The colour a theme attribute (such as android.R.attr.textColorPrimary) resolves to. */
  public static int resolveColor(Context context, int attr) {
    return SoundEventRegistry.getColorAttr(context, attr);
  }
}
