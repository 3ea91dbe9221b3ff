package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class ThreadUtils {
  private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

  private ThreadUtils() {}

  /** Runs the task now when called on the main thread, otherwise posts it there. */
  public static void runOnMainThread(Runnable task) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      task.run();
    } else {
      MAIN_HANDLER.post(task);
    }
  }
}
