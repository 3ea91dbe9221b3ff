// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (getInstance, logEvent). The real
// library needs the whole Play services measurement stack and a default Firebase app set up the
// library's way, which this app does not do; here events are checked like the real ones (name
// 1-40 characters: letters, digits, '_', starting with a letter) and written to the log, and
// nothing is sent. User properties are kept in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  private final Context context;
  private final Map<String, String> userProperties = new HashMap<>();

  private FirebaseAnalytics(Context context) {
    this.context = context;
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics(context.getApplicationContext());
    }
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    if (name == null || !name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
      Log.w("FA", "Invalid event name, dropped: " + name);
      return;
    }
    Log.i("FA", "Logging event: " + name + (params == null ? "" : " " + params));
  }

  /** Sets (or, with null, clears) a user property; names follow the event-name rule, 24 long. */
  public synchronized void setUserProperty(String name, String value) {
    if (name == null || !name.matches("[A-Za-z][A-Za-z0-9_]{0,23}")) {
      Log.w("FA", "Invalid user property name, dropped: " + name);
      return;
    }
    if (value == null) {
      userProperties.remove(name);
    } else {
      userProperties.put(name, value);
    }
  }
}
