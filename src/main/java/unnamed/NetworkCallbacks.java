/*
 * Keeps one set of OfflineStateObserver per application context and fans connectivity changes out
 * to it. forContext makes a registry on first request, register and unregister change its set, and
 * dispatch calls each observer present when iteration starts.
 */
package unnamed;

import android.content.Context;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/** The observers told about network changes, one registry per application context. */
public final class NetworkCallbacks {
  /**
   * Weak keys let a registry go once its context is otherwise unreferenced; a null context maps to
   * the null key.
   */
  private static final Map<Context, NetworkCallbacks> registries = new WeakHashMap<>();

  /**
   * Copy-on-write lets observers unregister during dispatch; a set drops duplicates.
   */
  private final Set<OfflineStateObserver> observers = new CopyOnWriteArraySet<>();

  private NetworkCallbacks() {}

  public static synchronized NetworkCallbacks forContext(Context context) {
    Context key = context == null ? null : context.getApplicationContext();
    NetworkCallbacks callbacks = registries.get(key);
    if (callbacks == null) {
      callbacks = new NetworkCallbacks();
      registries.put(key, callbacks);
    }
    return callbacks;
  }

  public void register(OfflineStateObserver observer) {
    observers.add(observer);
  }

  public void unregister(OfflineStateObserver observer) {
    observers.remove(observer);
  }

  public void dispatch(boolean connected) {
    for (OfflineStateObserver observer : observers) {
      observer.onNetworkStateChanged(connected);
    }
  }
}
