package unnamed;

import android.content.Context;

import androidx.work.WorkManager;

/**
 * The app's background scheduler: WorkManager, set up with the configuration ScribeApplication
 * provides. Starting it brings back work that an earlier process left scheduled.
 */
public final class TaskScheduler {
  private final Context context;
  private WorkManager workManager;

  public TaskScheduler(Context context) {
    this.context = context;
  }

  /** Gets (on first use, creates) the process's WorkManager. */
  public void initialize() {
    workManager = WorkManager.getInstance(context);
  }

  /**
   * Schedules the app's standing background work. The app schedules its only job (sending the
   * saved logs) when it saves them, so there is nothing to add here; WorkManager itself
   * reschedules pending work when it starts.
   */
  public void schedule() {}
}
