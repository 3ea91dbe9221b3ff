package unnamed;

import android.content.Context;

/** Builds the app's background task scheduler; config.scheduler is the scheduler to start. */
public final class SchedulerSetup {
  public final Config config;

  public SchedulerSetup(Context context) {
    this.config = new Config(new TaskScheduler(context.getApplicationContext()));
  }

  public static final class Config {
    public final TaskScheduler scheduler;

    Config(TaskScheduler scheduler) {
      this.scheduler = scheduler;
    }
  }
}
