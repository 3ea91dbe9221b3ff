package unnamed;

import android.app.Activity;

/**
 * Receives the activity and memory events that {@link ClientManager} forwards from the application.
 * Implementers override only what they need: every method does nothing by default. Each activity
 * event comes under two names (onStart and onActivityStarted, ...), as the implementers use both.
 */
public interface ActivityCallbacks {
  default void onCreate(Activity activity) {}

  default void onStart(Activity activity) {}

  default void onResume(Activity activity) {}

  default void onPause(Activity activity) {}

  default void onStop(Activity activity) {}

  default void onDestroy(Activity activity) {}

  default void onActivityCreated(Activity activity) {}

  default void onActivityStarted(Activity activity) {}

  default void onActivityResumed(Activity activity) {}

  default void onActivityPaused(Activity activity) {}

  default void onActivityStopped(Activity activity) {}

  default void onTrimMemory(int level) {}

  default void onLowMemory() {}

  default void onConfigurationChanged() {}
}
