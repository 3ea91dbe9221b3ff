package unnamed;

import android.accessibilityservice.AccessibilityButtonController;
import android.hardware.display.DisplayManager;

/**
 * Keeps the accessibility button callback registered on every display: a display that is added
 * later gets the callback too.
 */
public final class DisplayListenerImpl implements DisplayManager.DisplayListener {
    private final AccessibilityButtonState holder;

    public DisplayListenerImpl(AccessibilityButtonState holder) {
        this.holder = holder;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        // The callback is set once onServiceConnected has registered this listener; a display
        // reported before that is covered by the loop over the current displays there.
        if (holder.callback == null) {
            return;
        }
        AccessibilityButtonController controller = holder.service.getAccessibilityButtonController(displayId);
        controller.registerAccessibilityButtonCallback(holder.callback);
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        // A removed display's button controller goes with it, so there is nothing to unregister.
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // A changed display keeps its button controller and the callback registered on it.
    }
}
