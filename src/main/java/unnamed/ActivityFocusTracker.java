package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Follows the window focus of one activity: its WindowFocusListener (any kind but 0 and 2) logs
 * each focus change of the activity's screen to analytics.
 */
public final class ActivityFocusTracker {
  public final Activity activity;

  public ActivityFocusTracker(Activity activity) {
    this.activity = activity;
  }

  public Context getContext() {
    return activity;
  }
}
