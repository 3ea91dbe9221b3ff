/*
 * Receives accessibility button callbacks and turns them into state updates and messages on the
 * shared AccessibilityButtonState. State 0 is unresolved, 1 is not supported and 2 is supported,
 * matching what StateHandler sets. While the state is 0, availability and click events restart or
 * postpone the support check. While it is 1, they upgrade the state to 2. Every click also posts
 * message 0, which StateHandler forwards to the scribe service.
 */
package unnamed;

import android.accessibilityservice.AccessibilityButtonController;

public final class AccessibilityButtonCallbackImpl extends AccessibilityButtonController.AccessibilityButtonCallback {
    final AccessibilityButtonState holder;

    public AccessibilityButtonCallbackImpl(AccessibilityButtonState holder) {
        this.holder = holder;
    }

    @Override
    public final void onAvailabilityChanged(AccessibilityButtonController controller, boolean isAvailable) {
        CollectionUtils.logInfo("Accessibility button availability changed. isAvailable=%s", isAvailable);
        AccessibilityButtonState holder2 = this.holder;
        switch (holder2.state) {
            case 0:
                if (isAvailable) {
                    holder2.handler.restartCheck();
                    return;
                } else {
                    // While unresolved, an unavailable button does not settle support yet; the
                    // decision is deferred by one second and then taken from AccessibilityManager.
                    StateHandler.schedulePostDelayCheck(holder2.handler);
                    return;
                }
            case 1:
                if (isAvailable) {
                    CollectionUtils.logWarning("A11y button availability is changed after it's reported as NOT_SUPPORTED. Update state from NOT_SUPPORTED to SUPPORTED.");
                    holder2.state = 2;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onClicked(AccessibilityButtonController controller) {
        CollectionUtils.logInfo("Accessibility button clicked.");
        AccessibilityButtonState holder2 = this.holder;
        switch (holder2.state) {
            case 0:
                // A click shows the button exists, so an unresolved state goes straight to the
                // supported path (message 2).
                holder2.handler.restartCheck();
                break;
            case 1:
                CollectionUtils.logWarning("A11y button is clicked after it's reported as NOT_SUPPORTED. Update state from NOT_SUPPORTED to SUPPORTED.");
                holder2.state = 2;
                break;
        }
        // Posted for every state after the state update, so the click reaches the service even
        // before support is resolved.
        holder2.handler.obtainMessage(0).sendToTarget();
    }
}
