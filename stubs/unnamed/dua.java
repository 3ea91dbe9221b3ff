// Stand-in for the Play services Feedback start call: b(activity) checks the activity can host
// feedback (it is alive) before a report is built for it.
package unnamed;

import android.app.Activity;

public final class dua {
  private dua() {}

  public static void b(Activity activity) {
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      throw new IllegalStateException("Feedback needs a live activity");
    }
  }
}
