// Stand-in for SetupCompat's Logger (the setup-wizard libraries' logcat logger): each message goes
// to logcat under the tag "SetupLibrary", prefixed with the logging part's name.
package unnamed;

import android.util.Log;

public final class SetupLog {
  private static final String TAG = "SetupLibrary";
  private final String prefix;

  public SetupLog(String name) {
    this.prefix = "[" + name + "] ";
  }

  public void debug(String message) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, prefix + message);
    }
  }

  public void info(String message) {
    if (Log.isLoggable(TAG, Log.INFO)) {
      Log.i(TAG, prefix + message);
    }
  }

  public void warn(String message) {
    Log.w(TAG, prefix + message);
  }

  public void error(String message) {
    Log.e(TAG, prefix + message);
  }
}
