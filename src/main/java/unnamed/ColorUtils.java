package unnamed;

/** Colour helpers of the app. */
public final class ColorUtils {
  private ColorUtils() {}

  /** The colour with its alpha byte replaced by {@code alpha} (0-255). */
  public static int withAlpha(int color, int alpha) {
    return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
  }
}
