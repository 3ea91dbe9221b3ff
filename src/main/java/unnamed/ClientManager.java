/*
 * Hooks into the Application's activity and component callbacks and keeps a running count of
 * started activities. It passes each event on to a listener list, which grows through register or
 * addCallbacks and shrinks through removeCallbacks. For each activity event, every listener gets
 * the short-named method first, then the onActivity one.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the activities of the application: counts the started ones and forwards every activity
 * and memory event to the registered {@link ActivityCallbacks}.
 */
public final class ClientManager implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
  /** Started and not yet stopped activities. */
  public final ActivityCounter counter = new ActivityCounter();

  /**
   * Copy-on-write: each dispatch loop walks a snapshot, so a listener may add or remove listeners
   * during an event without a ConcurrentModificationException. The change takes effect from the
   * next event.
   */
  private final CopyOnWriteArrayList<ActivityCallbacks> callbacks = new CopyOnWriteArrayList<>();

  /** Read only by OrderedComparator kind 18, which nothing constructs; nothing sets it. */
  public Object client;

  public ClientManager(Context context) {
    Context appContext = context.getApplicationContext();
    // Only an Application context can take these registrations. Otherwise no event ever arrives
    // and the count stays at 0.
    if (appContext instanceof Application) {
      Application application = (Application) appContext;
      application.registerActivityLifecycleCallbacks(this);
      application.registerComponentCallbacks(this);
    }
  }

  public void register(ActivityCallbacks callback) {
    addCallbacks(callback);
  }

  public void addCallbacks(ActivityCallbacks callback) {
    // addIfAbsent stops a listener from being added twice, so it gets each event once; register
    // makes the same call.
    callbacks.addIfAbsent(callback);
  }

  public void removeCallbacks(ActivityCallbacks callback) {
    callbacks.remove(callback);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    for (ActivityCallbacks callback : callbacks) {
      callback.onCreate(activity);
      callback.onActivityCreated(activity);
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // Counted before the listeners run, so they see the new total; for example, two starts and one
    // stop leave 1.
    counter.count.incrementAndGet();
    for (ActivityCallbacks callback : callbacks) {
      callback.onStart(activity);
      callback.onActivityStarted(activity);
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    for (ActivityCallbacks callback : callbacks) {
      callback.onResume(activity);
      callback.onActivityResumed(activity);
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    for (ActivityCallbacks callback : callbacks) {
      callback.onPause(activity);
      callback.onActivityPaused(activity);
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    counter.count.decrementAndGet();
    for (ActivityCallbacks callback : callbacks) {
      callback.onStop(activity);
      callback.onActivityStopped(activity);
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    for (ActivityCallbacks callback : callbacks) {
      callback.onDestroy(activity);
    }
  }

  @Override
  public void onTrimMemory(int level) {
    for (ActivityCallbacks callback : callbacks) {
      callback.onTrimMemory(level);
    }
  }

  @Override
  public void onLowMemory() {
    for (ActivityCallbacks callback : callbacks) {
      callback.onLowMemory();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    for (ActivityCallbacks callback : callbacks) {
      // Listeners are told only that the configuration changed, not what the new Configuration is.
      callback.onConfigurationChanged();
    }
  }
}
