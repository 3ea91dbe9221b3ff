/*
 * Matches work that needs any network and gives it a task that queries the active network
 * directly, each time the task runs rather than when it is created.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

/**
 * Work that needs a connected network, checked straight on the connectivity service: the active
 * network must offer internet access.
 */
public final class NetworkFilter implements TaskFilter {
  private final ConnectivityManager connectivityManager;

  public NetworkFilter(ConnectivityManager connectivityManager) {
    this.connectivityManager = connectivityManager;
  }

  @Override
  public boolean matches(WorkSpec workSpec) {
    // Every required network type except NOT_REQUIRED matches, so unmetered and metered
    // requirements are treated alike.
    return workSpec.constraints.getRequiredNetworkType() != NetworkType.NOT_REQUIRED;
  }

  @Override
  public TaskHandle createTask(Constraints constraints) {
    // The task yields true when internet is missing: no active network, no capabilities for it, or
    // capabilities lacking NET_CAPABILITY_INTERNET.
    return () -> {
      Network network = connectivityManager.getActiveNetwork();
      NetworkCapabilities capabilities =
          network == null ? null : connectivityManager.getNetworkCapabilities(network);
      return capabilities == null
          || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    };
  }
}
