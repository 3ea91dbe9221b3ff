package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.time.Duration;

/** Runs a dismiss action after a delay, unless the dismissal is cancelled first. */
public final class DismissController {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable dismissAction;

  public DismissController(Runnable dismissAction) {
    this.dismissAction = dismissAction;
  }

  /** Schedules the dismissal; an earlier one still pending is replaced. */
  public void scheduleDismiss(Duration delay) {
    handler.removeCallbacks(dismissAction);
    handler.postDelayed(dismissAction, delay.toMillis());
  }

  public void cancelDismiss() {
    handler.removeCallbacks(dismissAction);
  }
}
