/*
 * A process-wide singleton that registers a default-network callback and turns its availability
 * and loss events into dispatch(true) and dispatch(false) on the NetworkCallbacks for the stored
 * context. start creates the callback if needed and registers it once, and stop unregisters it.
 * All three methods synchronize on the instance.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Follows the default network while started and tells the context's NetworkCallbacks when the
 * device goes online or offline.
 */
public final class ConnectivityTracker {
  public static final ConnectivityTracker INSTANCE = new ConnectivityTracker();

  public Context context;
  private ConnectivityManager.NetworkCallback callback;
  private boolean started;

  private ConnectivityTracker() {}

  /** Makes the network callback; later calls keep the one made first. */
  public synchronized void initialize() {
    // Keeping one callback object means stop unregisters the same instance that start registered.
    if (callback == null) {
      callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
          NetworkCallbacks.forContext(context).dispatch(true);
        }

        @Override
        public void onLost(Network network) {
          NetworkCallbacks.forContext(context).dispatch(false);
        }
      };
    }
  }

  public synchronized void start(Context context) {
    initialize();
    // The context is replaced even when already started, and because the callback reads the field
    // on each event, later dispatches go to the newest context.
    this.context = context.getApplicationContext();
    if (started) {
      return;
    }
    ConnectivityManager manager = this.context.getSystemService(ConnectivityManager.class);
    // If there is no ConnectivityManager, started stays false, so a later start tries again.
    if (manager != null) {
      manager.registerDefaultNetworkCallback(callback);
      started = true;
    }
  }

  public synchronized void stop() {
    if (!started) {
      return;
    }
    started = false;
    ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
    if (manager != null) {
      manager.unregisterNetworkCallback(callback);
    }
  }
}
