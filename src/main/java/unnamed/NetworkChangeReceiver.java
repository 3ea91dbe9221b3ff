/*
 * Broadcast receiver that rebuilds the network state from ConnectivityManager on each broadcast,
 * holding the state's lock. When connected, it sets the connected flag and restarts polling
 * without posting. Otherwise it clears the flag, stops polling and publishes the disconnected
 * state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NetworkChangeReceiver extends BroadcastReceiver {
  final NetworkConnectionChecker checker;

  public NetworkChangeReceiver(NetworkConnectionChecker checker) {
    this.checker = checker;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    synchronized (checker.state) {
      Options state = checker.createNetworkState();
      if (state.flagOne) {
        checker.connected.set(true);
        checker.startPolling();
      } else {
        checker.connected.set(false);
        checker.stopPolling();
        checker.setState(state);
      }
    }
  }
}
