/*
 * Holds the context, callback and service connection of one availability check; release ends the
 * check.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import com.google.common.flogger.GoogleLogger;

public final class RelateAvailabilityChecker {
    public static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName(
                    "com/google/audio/hearing/visualization/accessibility/scribe/common/language/RelateAvailabilityChecker");
    public Context context;
    public AvailabilityCallback callback;
    public final ServiceConnection serviceConnection = new SwitchingServiceConnection(this, 0);

    /**
     * Each field is nulled after use, so the result is reported once and a second call does
     * nothing. unbindService throws IllegalArgumentException if the connection is not bound on
     * that context.
     */
    public final void release(boolean available) {
        if (this.callback != null) {
            this.callback.onResult(available);
            this.callback = null;
        }
        if (this.context != null) {
            this.context.unbindService(this.serviceConnection);
            this.context = null;
        }
    }
}
