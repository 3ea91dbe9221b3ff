/*
 * Holds what the accessibility button logic shares: the service, its display manager and listener,
 * the scribe service to notify, the support state, and the handler that resolves it. The handler
 * and listener are built with this holder, so every callback reads and writes the same fields.
 */
package unnamed;

import android.accessibilityservice.AccessibilityButtonController;
import android.accessibilityservice.AccessibilityService;
import android.hardware.display.DisplayManager;

import com.google.audio.hearing.visualization.accessibility.scribe.ScribeAccessibilityService;

public final class AccessibilityButtonState {
    public AccessibilityButtonController.AccessibilityButtonCallback callback;

    public final AccessibilityService service;
    public final DisplayManager displayManager;
    public final DisplayManager.DisplayListener displayListener = new DisplayListenerImpl(this);
    /**
     * Must be set before the handler runs message 0, which dereferences it unconditionally.
     */
    public ScribeAccessibilityService scribeService;
    /**
     * 0 until resolved; StateHandler sets 1 for not supported and 2 for supported.
     */
    public int state = 0;
    public final StateHandler handler = new StateHandler(this);

    public AccessibilityButtonState(AccessibilityService service) {
        this.service = service;
        this.displayManager = (DisplayManager) service.getSystemService("display");
    }
}
