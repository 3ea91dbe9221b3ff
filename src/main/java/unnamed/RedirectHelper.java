package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Decides whether the sound timeline hands over to another screen when opened. Where it would go
 * is not in the tree, so no launch is redirected.
 */
public final class RedirectHelper {
  private RedirectHelper() {}

  public static boolean shouldRedirect(Context context) {
    // Nothing in the build opens TimelineActivity and the tree names no page it hands over to, so it shows its own timeline.
    return false;
  }

  /** Starts the screen the timeline redirects to; there is none. */
  public static void redirect(Activity activity) {}
}
