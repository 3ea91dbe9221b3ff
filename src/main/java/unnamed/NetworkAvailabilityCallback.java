/*
 * Network callback that drives NetworkConnectionChecker. It sets the checker's connected flag and
 * starts or stops its polling task. When the network is lost or stops being usable, it publishes a
 * disconnected Options state, with flagOne false and flagTwo taken from the active network's
 * metered status.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.Iterator;
import com.google.common.collect.ImmutableSet;

final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    final NetworkConnectionChecker checker;

    public NetworkAvailabilityCallback(NetworkConnectionChecker checker) {
        this.checker = checker;
    }

    @Override
    public final void onAvailable(Network network) {
        // onAvailable only marks the checker connected and restarts polling; it publishes no new
        // state itself.
        checker.connected.set(true);
        checker.startPolling();
    }

    @Override
    public final void onCapabilitiesChanged(Network network,
                                            NetworkCapabilities networkCapabilities) {
        // All three capabilities are required: lacking any one of not-suspended, validated or
        // internet counts as unusable and ends the method early.
        Iterator iterator = ImmutableSet.of(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
                NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_INTERNET).iterator();
        while (iterator.hasNext()) {
            if (!networkCapabilities.hasCapability((Integer) iterator.next())) {
                checker.stopPolling();
                // Setting bits 1 and 2 of bitField0 marks flagOne and flagTwo as set on the built
                // message.
                MessageBuilder builder = Options.DEFAULT_INSTANCE.createBuilder();
                builder.copyOnWrite();
                Options state = (Options) builder.instance;
                state.bitField0 |= 1;
                state.flagOne = false;
                boolean metered = checker.connectivityManager.isActiveNetworkMetered();
                builder.copyOnWrite();
                state = (Options) builder.instance;
                state.bitField0 |= 2;
                state.flagTwo = metered;
                checker.setState((Options) builder.build());
                return;  // Early exit if any capability is missing
            }
        }
        // With every capability present, polling restarts only while the published state still
        // says not connected; because state is updated through postValue, getValue may still hold
        // the value from before a pending post.
        if (!((Options) checker.state.getValue()).flagOne) {
            checker.startPolling();
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (checker.state) {
            checker.connected.set(false);
            checker.stopPolling();
            MessageBuilder builder = Options.DEFAULT_INSTANCE.createBuilder();
            builder.copyOnWrite();
            Options state = (Options) builder.instance;
            state.bitField0 |= 1;
            state.flagOne = false;
            boolean metered = checker.connectivityManager.isActiveNetworkMetered();
            builder.copyOnWrite();
            state = (Options) builder.instance;
            state.bitField0 |= 2;
            state.flagTwo = metered;
            checker.setState((Options) builder.build());
        }
    }
}
