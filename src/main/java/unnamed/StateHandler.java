/*
 * Resolves whether the accessibility button is supported and reports the answer to the scribe
 * service once. Message 0 forwards a click. Messages 1 and 2 set the state to not supported or
 * supported. Message 3, posted one second after schedulePostDelayCheck, asks AccessibilityManager.
 * The notified flag means onAccessibilityButtonSupportResolved is called at most once, while later
 * messages still update the state.
 */
package unnamed;

import android.os.Message;
import android.view.accessibility.AccessibilityManager;

public final class StateHandler extends StateHandlerBase {
    private boolean notified = false;

    public StateHandler(AccessibilityButtonState holder) {
        super(holder);
    }

    /**
     * Drops any pending 1, 2 or 3 so only this delayed check remains; a message 2 from
     * restartCheck that has not run yet is cancelled too.
     */
    public static void schedulePostDelayCheck(StateHandler handler) {
        CollectionUtils.logInfo("Post delay to confirm supportability.");
        handler.removeMessages(2);
        handler.removeMessages(1);
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, 1000L);
    }

    @Override
    protected final void handleMessage(Message msg, Object target) {
        AccessibilityButtonState holder = (AccessibilityButtonState) target;
        switch (msg.what) {
            case 0:
                holder.scribeService.onAccessibilityButtonClicked();
                return;
            case 1:
                holder.state = 1;
                // The state has already changed; after the first notification, only the callback
                // is suppressed.
                if (!this.notified) {
                    CollectionUtils.logInfo("Notify that a11y button is not supported.");
                    this.notified = true;
                    holder.scribeService.onAccessibilityButtonSupportResolved(false);
                    return;
                }
                return;
            case 2:
                holder.state = 2;
                if (!this.notified) {
                    CollectionUtils.logInfo("Notify that a11y button is supported.");
                    holder.scribeService.onAccessibilityButtonSupportResolved(true);
                    this.notified = true;
                    return;
                }
                return;
            case 3:
                // Queried only when the delay expires, so the answer reflects the system at that
                // moment.
                boolean isSupported = AccessibilityManager.isAccessibilityButtonSupported();
                holder.state = !isSupported ? 1 : 2;
                if (!this.notified) {
                    Object[] args = new Object[1];
                    args[0] = !isSupported ? "not supported" : "supported";
                    CollectionUtils.logInfo("Delayed. Notify that a11y button is %s.", args);
                    holder.scribeService.onAccessibilityButtonSupportResolved(isSupported);
                    this.notified = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Cancels pending decisions, including a delayed 3 that could otherwise override it, then
     * posts an immediate supported result.
     */
    public final void restartCheck() {
        removeMessages(2);
        removeMessages(1);
        removeMessages(3);
        obtainMessage(2).sendToTarget();
    }
}
