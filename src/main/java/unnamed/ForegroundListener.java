package unnamed;

import android.os.Handler;

public final class ForegroundListener implements ForegroundCallback {
    private final int variant;
    final Object target;

    public ForegroundListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onForegroundChanged(boolean z) {
        // A non-zero variant forwards the state as message what=1 to the host's handler. Variant 0
        // updates a ForegroundTracker directly.
        if (this.variant != 0) {
            Boolean valueOf = Boolean.valueOf(z);
            Handler handler = ((ForegroundHost) this.target).handler;
            handler.sendMessage(handler.obtainMessage(1, valueOf));
            return;
        }
        ForegroundTracker foregroundTracker = (ForegroundTracker) this.target;
        if (z) {
            foregroundTracker.inForeground = true;
            foregroundTracker.refreshToken();
            return;
        }
        // inForeground is already false here, so hasVisibleActivity reduces to activityCount > 0.
        foregroundTracker.inForeground = false;
        if (foregroundTracker.hasVisibleActivity()) {
            foregroundTracker.refresher.handleBackground();
        }
    }
}
