/*
 * Tracks whether the app is in the foreground and passes each transition to a TokenRefresher. The
 * constructor initializes the process-wide ForegroundMonitor and registers a variant 0
 * ForegroundListener. That listener writes inForeground and calls either refreshToken or the
 * refresher's background handler.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class ForegroundTracker {
    /** The process-wide foreground monitor the Firebase set-up registers its listener with. */
    public static final com.google.android.gms.common.api.internal.BackgroundDetector instance =
            ForegroundMonitor.instance;

    public static void initialize(Application application) {
        ForegroundMonitor.init(application);
    }

    public volatile boolean inForeground = false;
    public final TokenRefresher refresher;
    public volatile int activityCount = 0;

    public ForegroundTracker(Context context, TokenRefresher tokenRefresher) {
        this.refresher = tokenRefresher;
        ForegroundMonitor.init((Application) context.getApplicationContext());
        ForegroundMonitor.instance.addListener(new ForegroundListener(this, 0));
    }

    public final void refreshToken() {
        this.refresher.handleForeground();
    }

    public final boolean hasVisibleActivity() {
        // True only when activityCount is above 0 while not in the foreground; for example, count
        // 2 with inForeground false gives true.
        return this.activityCount > 0 && !this.inForeground;
    }
}
