package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main (UI) thread. */
public final class UiExecutor {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private UiExecutor() {}

  /** Queues the task on the main thread, also when called from it. */
  public static void post(Runnable task) {
    MAIN.post(task);
  }

  /** Runs the task at once when on the main thread, else queues it there. */
  public static void execute(Runnable task) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      task.run();
    } else {
      MAIN.post(task);
    }
  }
}
