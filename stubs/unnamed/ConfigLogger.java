package unnamed;

import android.util.Log;

/**
 * Stand-in for the Play Services measurement logger (PreferenceUpdateTask's logging branch writes
 * its sampled error entries). logLevel is '\0' until the process kind is known ('C' main, 'c'
 * other); baseTimestamp is negative until set.
 */
public class ConfigLogger extends ServiceContext {
  private static final String TAG = "FA";

  /** A log channel at one priority. */
  public final class Channel {
    private final int priority;

    Channel(int priority) {
      this.priority = priority;
    }

    public void log(String message) {
      ConfigLogger.this.log(priority, message);
    }
  }

  public final ServiceHost configSource;
  public final Channel warning = new Channel(Log.WARN);
  public final Channel error = new Channel(Log.ERROR);
  public final Channel verbose = new Channel(Log.VERBOSE);
  public char logLevel;
  public long baseTimestamp = -1L;

  public ConfigLogger(ServiceHost host) {
    super(host);
    this.configSource = host;
  }

  public void log(int priority, String message) {
    Log.println(priority, TAG, message);
  }

  /** The message followed by the non-null arguments, comma separated. */
  public static String formatMessage(
      boolean withArgs, String message, Object first, Object second, Object third) {
    StringBuilder text = new StringBuilder(message == null ? "" : message);
    if (withArgs) {
      String separator = ": ";
      for (Object arg : new Object[] {first, second, third}) {
        if (arg != null) {
          text.append(separator).append(arg);
          separator = ", ";
        }
      }
    }
    return text.toString();
  }
}
