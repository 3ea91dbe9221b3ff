/*
 * Process-wide usage logger that wraps each request as an action object and hands it to
 * enqueueRequest from AsyncServiceClient. Accumulated usage time is kept in SharedPreferences
 * between calls. recordUsage adds the time since lastSampleTime and emits one event per full day,
 * and flushUsage reports and clears whatever remains. initializeInstance must run before
 * getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Duration;
import java.time.Instant;

import java.util.List;
import com.google.common.flogger.GoogleLogger;

public final class UsageTracker extends AsyncServiceClient {

  /**
   * Created once by initializeInstance; only the first Context passed is kept.
   */
  private static UsageTracker instance;
  public static final GoogleLogger LOG_TAG = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/logging/DolphinLogger");
  private final SharedPreferences prefs;

  public static final Duration ONE_MINUTE = Duration.ofMinutes(1L);
  public static final Duration ONE_DAY = Duration.ofDays(1L);

  public final Context appContext;

  public boolean sessionActive = false;

  public Instant lastSampleTime = Instant.now();

  private UsageTracker(Context context) {
    super(context);
    appContext = context;
    prefs = AppPreferences.getSharedPreferences(context);
  }

  public static UsageTracker getInstance() {
    if (instance == null) {
      // Fails fast rather than returning null when initialization has not happened.
      throw new IllegalStateException("You forget to call initializeInstance()!");
    }
    return instance;
  }

  public static synchronized UsageTracker initializeInstance(Context context) {
    // Later calls return the existing tracker and ignore their Context.
    if (instance == null) {
      instance = new UsageTracker(context);
    }
    return instance;
  }

  // Preference key holding the accumulated usage time that has not been reported yet.
  private String getUsageKey() {
    return appContext.getString(2131952929);
  }

  public void logFilterList(String soundName, String label, List filters) {
    enqueueRequest(new NotificationFilterEvent(soundName, label, filters));
  }

  public void logIntEvent(int code) {
    enqueueRequest(new IntAction(code, 5));
  }

  public void logToggle(String soundName, boolean isOn) {
    enqueueRequest(new NamedFlagAction(soundName, isOn));
  }

  // Reports one event per full day of accumulated usage and stores the remainder.
  public void recordUsage() {
    Duration duration = Duration.between(lastSampleTime, Instant.now());
    lastSampleTime = Instant.now();
    SharedPreferences prefs = this.prefs;
    Duration storedDuration = Duration.ofMillis(prefs.getLong(getUsageKey(), 0L));
    Duration oldDuration = storedDuration.plus(duration);
    // Strictly greater than a day: 20 h stored plus 30 h elapsed gives 50 h, which emits two
    // events and stores 2 h. Exactly 24 h emits nothing and stays stored.
    while (oldDuration.compareTo(ONE_DAY) > 0) {
      enqueueRequest(new SimpleAction(1));
      oldDuration = oldDuration.minus(ONE_DAY);
    }
    // commit writes synchronously, so the remainder is saved before the method returns.
    prefs.edit().putLong(getUsageKey(), oldDuration.toMillis()).commit();
  }

  public void flushUsage() {
    SharedPreferences prefs = this.prefs;
    // With no stored key nothing is logged, so a repeated flush sends no zero duration.
    if (!prefs.contains(getUsageKey())) {
      return;
    }
    Duration storedDuration = Duration.ofMillis(prefs.getLong(getUsageKey(), 0L));
    enqueueRequest(new ObjectAction(storedDuration, 2));
    // The key is removed only after the request is queued, so the next recordUsage starts from
    // zero.
    prefs.edit().remove(getUsageKey()).commit();
  }

  public void logSimpleString(String info) {
    enqueueRequest(new ObjectAction(info, 1));
  }

  public void logCode(int code) {
    enqueueRequest(new IntAction(code, 0));
  }

  public void logStringEvent(String id) {
    enqueueRequest(new ObjectAction(id, 0));
  }

  public void logIntPair(int key, int value) {
    enqueueRequest(new IntPairAction(key, value, 1));
  }

  /** Queues an event that reports itself once the logging service is reached. */
  public void log(ResultCallback2 event) {
    enqueueRequest(event);
  }
}
