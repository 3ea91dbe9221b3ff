/*
 * Checks for, and posts work to, the main thread through one handler bound to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class MainThread {
  private static final Handler handler = new Handler(Looper.getMainLooper());

  private MainThread() {}

  public static boolean isMainThread() {
    // False on any other thread, with or without a looper.
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public static void post(Runnable runnable) {
    handler.post(runnable);
  }
}
