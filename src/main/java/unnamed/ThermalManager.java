/*
 * Keeps a PowerManager thermal listener and the callback it throttles. The listener is created
 * once under a lock so the same instance is both added and removed. unregisterListener removes it
 * when it is marked registered, logs any failure instead of throwing, and then clears the
 * callback.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;
import com.google.common.flogger.GoogleLogger;

public final class ThermalManager {
    public static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ScribeThermalManager");
    /**
     * Guards removal, so a second unregister call does not try again.
     */
    public boolean registered;
    /**
     * Volatile so the listener and DeferredAction read the latest value, including the null set on
     * unregister.
     */
    public volatile ActivityCallback callback;
    private PowerManager.OnThermalStatusChangedListener thermalListener;
    public final PowerManager powerManager;
    public final AppUtils helper;

    public ThermalManager(Context context) {
        // "power" is Context.POWER_SERVICE.
        powerManager = (PowerManager) context.getSystemService("power");
        helper = new AppUtils(0);
        thermalConfig = helper;
    }

    public final synchronized PowerManager.OnThermalStatusChangedListener getThermalListener() {
        if (thermalListener == null) {
            thermalListener = new ThermalStatusListener(this);
        }
        return thermalListener;
    }

    public final void unregisterListener() {
        PowerManager powerManager = this.powerManager;
        if (powerManager == null) {
            return;
        }
        if (registered) {
            try {
                // Removal passes the same lazily created instance.
                powerManager.removeThermalStatusListener(getThermalListener());
            } catch (RuntimeException ex) {
                ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) LOG.atWarning()).withCause(ex))
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ScribeThermalManager",
                        "unregisterListener", 154, "ScribeThermalManager.java"))
                        .log("Failed to unregister thermal status listener.");
            }
            // Cleared even when removal threw, so a later call does not retry.
            registered = false;
        }
        this.callback = null;
    }

    /** The logger under the name MainActivity's registration code uses. */
    public static final GoogleLogger logger = LOG;
    /** The helper under the name MainActivity reads while it registers the listener. */
    public final AppUtils thermalConfig;
}
