/*
 * Handles foreground changes in one of three ways chosen by the variant: ignore them, forward them
 * to a ForegroundHost handler, or update a ForegroundTracker.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicReference;

public final class ForegroundListener implements ForegroundCallback {
    private final int variant;
    final Object target;

    /** The one listener the Firebase set-up registers per process (variant 2). */
    public static final AtomicReference<ForegroundListener> instanceRef = new AtomicReference<>();

    /**
     * The no-argument form builds the variant 2 listener, which has no target.
     */
    public ForegroundListener() {
        this(null, 2);
    }

    public ForegroundListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onForegroundChanged(boolean z) {
        if (this.variant == 2) {
            // The Firebase apps' listener: the local database stand-in keeps no background state.
            return;
        }
        // Any variant other than 0 and 2 posts message 1 carrying the flag to the host's handler,
        // so the handling runs on that handler's thread.
        if (this.variant != 0) {
            Boolean valueOf = Boolean.valueOf(z);
            Handler handler = ((ForegroundHost) this.target).handler;
            handler.sendMessage(handler.obtainMessage(1, valueOf));
            return;
        }
        // Entering the foreground sets the tracker's flag and triggers its refresh. Leaving clears
        // the flag first, so hasVisibleActivity then comes down to activityCount > 0.
        ForegroundTracker foregroundTracker = (ForegroundTracker) this.target;
        if (z) {
            foregroundTracker.inForeground = true;
            foregroundTracker.refreshToken();
            return;
        }
        foregroundTracker.inForeground = false;
        if (foregroundTracker.hasVisibleActivity()) {
            foregroundTracker.refresher.handleBackground();
        }
    }
}
