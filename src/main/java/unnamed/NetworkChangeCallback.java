/*
 * Relays default-network changes to the toast controller. Each callback posts a task to the
 * controller's main-looper handler, so the reaction runs on the UI thread and not on the
 * connectivity callback thread.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    final TtsDownloadingToastController controller;

    public NetworkChangeCallback(TtsDownloadingToastController controller) {
        this.controller = controller;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        TtsDownloadingToastController controller;
        controller = this.controller;
        // onAvailable, onCapabilitiesChanged and onLost all post the same task, so every kind of
        // change gets one reaction. The network argument is ignored.
        controller.handler.post(new SwitchRunnable(controller, 3));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        TtsDownloadingToastController controller;
        controller = this.controller;
        controller.handler.post(new SwitchRunnable(controller, 3));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        TtsDownloadingToastController controller;
        controller = this.controller;
        controller.handler.post(new SwitchRunnable(controller, 3));
    }
}
