// Stand-in for the Play services clearcut logger (ClearcutLogger for a log source) as the log
// upload worker calls it: create(context, logSource), newEvent(message, logContext).log().
// Play services is not reachable here, so nothing is uploaded: logged events are kept in memory
// (the last 100 per log source), newest last.
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClearcutConstants {
  private static final int KEPT = 100;
  private static final Map<String, Deque<Object>> logged = new HashMap<>();

  /** An event about to be logged. */
  public final class Event {
    private final Object message;
    private final LogContexts logContext;

    Event(Object message, LogContexts logContext) {
      this.message = message;
      this.logContext = logContext;
    }

    public void log() {
      synchronized (logged) {
        Deque<Object> events = logged.computeIfAbsent(logSource, s -> new ArrayDeque<>());
        events.addLast(message);
        while (events.size() > KEPT) {
          events.removeFirst();
        }
      }
      Log.d("Clearcut", "Kept a " + logSource + " event (not uploaded)");
    }
  }

  private final Context context;
  private final String logSource;

  private ClearcutConstants(Context context, String logSource) {
    this.context = context;
    this.logSource = logSource;
  }

  public static ClearcutConstants create(Context context, String logSource) {
    return new ClearcutConstants(context.getApplicationContext(), logSource);
  }

  public Event newEvent(Object message, LogContexts logContext) {
    return new Event(message, logContext);
  }

  /** The events kept for a log source, oldest first. */
  public static List<Object> loggedEvents(String logSource) {
    synchronized (logged) {
      Deque<Object> events = logged.get(logSource);
      return events == null ? new ArrayList<>() : new ArrayList<>(events);
    }
  }
}
