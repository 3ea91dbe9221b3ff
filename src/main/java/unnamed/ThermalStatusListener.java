/*
 * Logs each thermal status change from the platform and tells the manager's current callback
 * whether to throttle.
 */
package unnamed;

import android.os.PowerManager;
import com.google.common.flogger.GoogleLogger;

public final class ThermalStatusListener implements PowerManager.OnThermalStatusChangedListener {
    public final ThermalManager owner;

    public ThermalStatusListener(ThermalManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onThermalStatusChanged(int status) {
        ((GoogleLogger.Api) ((GoogleLogger.Api) ThermalManager.LOG.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ScribeThermalManager",
                "getOrCreateThermalStatusListener", 166, "ScribeThermalManager.java"))
                .log("Thermal status updated: %d", status);
        // Read once, so an unregister clearing the field cannot null it between the check and the
        // call. Example: status 4 throttles, status 2 releases it.
        ActivityCallback callback = owner.callback;
        if (callback != null) {
            // Statuses from 3 (severe) upward throttle the callback.
            callback.setThrottled(status >= 3);
        }
    }
}
