// Stand-in for the app-health ("AppDoctor") library's reporter: failures are kept in the app's
// "app_doctor" preferences until the next health check records them (to the log).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;

public final class HealthReporter {
  private static final String PREFS = "app_doctor";

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  /** Keeps a failure until the next check; the same failure again adds to its count. */
  public void report(Context context, String event, HealthTrigger trigger) {
    String key = "pending:" + trigger + ":" + event;
    SharedPreferences prefs = prefs(context);
    prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
  }

  /** Logs and clears the failures kept since the last check; true when there were any. */
  public boolean recordPending(Context context) {
    SharedPreferences prefs = prefs(context);
    SharedPreferences.Editor editor = prefs.edit();
    boolean recorded = false;
    for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
      if (entry.getKey().startsWith("pending:")) {
        Log.w("AppDoctor", entry.getKey().substring(8) + " x" + entry.getValue());
        editor.remove(entry.getKey());
        recorded = true;
      }
    }
    editor.apply();
    return recorded;
  }
}
