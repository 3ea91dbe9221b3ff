// Stand-in for firebase-common's heartbeat storage: one heartbeat per day (the user agent of that
// day's first store), kept in the "FirebaseHeartBeat" preferences. prune() drops what was read.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Every day's heartbeat is kept until prune(), however many accumulate, unlike firebase-common's
 * storage, which caps the stored heartbeats and drops the oldest once the cap is reached.
 */
public final class HeartbeatStorage {
  private final SharedPreferences prefs;

  public HeartbeatStorage(Context context, String appKey) {
    this.prefs =
        context.getSharedPreferences("FirebaseHeartBeat" + appKey, Context.MODE_PRIVATE);
  }

  public synchronized void storeHeartbeat(long millis, String userAgent) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    String date = format.format(new Date(millis));
    if (!prefs.contains("date:" + date)) {
      prefs.edit().putString("date:" + date, userAgent).apply();
    }
  }

  /** The stored heartbeats, grouped by user agent, dates in order. */
  public synchronized List<Heartbeat> getHeartbeats() {
    Map<String, List<String>> byAgent = new TreeMap<>();
    for (Map.Entry<String, ?> entry : new TreeMap<>(prefs.getAll()).entrySet()) {
      if (entry.getKey().startsWith("date:")) {
        byAgent
            .computeIfAbsent((String) entry.getValue(), a -> new ArrayList<>())
            .add(entry.getKey().substring(5));
      }
    }
    List<Heartbeat> heartbeats = new ArrayList<>();
    for (Map.Entry<String, List<String>> entry : byAgent.entrySet()) {
      heartbeats.add(new Heartbeat(entry.getKey(), entry.getValue()));
    }
    return heartbeats;
  }

  public synchronized void prune() {
    SharedPreferences.Editor editor = prefs.edit();
    for (String key : prefs.getAll().keySet()) {
      if (key.startsWith("date:")) {
        editor.remove(key);
      }
    }
    editor.apply();
  }
}
