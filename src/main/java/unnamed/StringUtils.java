package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import java.util.Locale;
import org.joda.time.Duration;

/** Text and timing helpers of the transcript views. */
public final class StringUtils {
  private StringUtils() {}

  /**
   * The time to keep content on screen: base as the accessibility settings adjust it for content
   * with controls.
   */
  public static Duration getRecommendedTimeout(Context context, Duration base) {
    AccessibilityManager manager =
        (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    if (manager == null) {
      return base;
    }
    return Duration.millis(
        manager.getRecommendedTimeoutMillis(
            (int) base.getMillis(),
            AccessibilityManager.FLAG_CONTENT_CONTROLS));
  }

  /** The label of a line: the locale's name in the language of the app's configuration. */
  public static String format(Context context, Locale locale) {
    return locale.getDisplayName(context.getResources().getConfiguration().getLocales().get(0));
  }
}
