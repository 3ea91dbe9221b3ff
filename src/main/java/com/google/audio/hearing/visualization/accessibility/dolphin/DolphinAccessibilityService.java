/*
 * Accessibility service that, once the system connects it, binds to the foreground detection
 * service and later tears that binding down. Accessibility events and interrupts are only logged.
 * The public serviceController field links the two sides: this class only ever clears it, and both
 * teardown paths check it for null, unbind, remove this object as a detection callback and then
 * clear it, so a second teardown does nothing. onDestroy also dismisses the foreground service,
 * while onCleanup disables this accessibility service instead.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin;

import android.accessibilityservice.AccessibilityService;
import android.content.ServiceConnection;
import android.view.accessibility.AccessibilityEvent;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;

import unnamed.AppUtils;
import unnamed.BoundServiceConnection;
import unnamed.DetectionChangeListener;
import unnamed.ServiceBinder;
import com.google.common.flogger.GoogleLogger;

public class DolphinAccessibilityService extends AccessibilityService implements DetectionChangeListener
{
    private static final GoogleLogger logger;
    public ServiceBinder serviceController;
    private final ServiceConnection serviceConnection;

    public DolphinAccessibilityService() {
        super();
        // Made once and reused, because unbindService needs the same connection instance that
        // bindService received.
        this.serviceConnection = new BoundServiceConnection(this, 1);
    }

    @Override
    public final void onCleanup() {
        // If onDestroy runs after this, it finds serviceController already null and skips
        // unbinding and dismissing the foreground service.
        this.disableSelf();
        if (this.serviceController != null) {
            this.unbindService(this.serviceConnection);
            this.serviceController.removeDetectionCallback(this);
            this.serviceController = null;
        }
    }

    @Override
    public final void onAccessibilityEvent(final AccessibilityEvent accessibilityEvent) {
        ((GoogleLogger.Api) ((GoogleLogger.Api) DolphinAccessibilityService.logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/DolphinAccessibilityService", "onAccessibilityEvent", 46, "DolphinAccessibilityService.java")).log("accessibilityEvent: %s", accessibilityEvent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.serviceController != null) {
            this.unbindService(this.serviceConnection);
            this.serviceController.removeDetectionCallback(this);
            final DolphinForegroundService service = this.serviceController.service;
            service.dismissService();
            this.serviceController = null;
        }
    }

    @Override
    public final void onInterrupt() {
        ((GoogleLogger.Api) ((GoogleLogger.Api) DolphinAccessibilityService.logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/DolphinAccessibilityService", "onInterrupt", 71, "DolphinAccessibilityService.java")).log("onInterrupt");
    }

    @Override
    protected final void onServiceConnected() {
        // Flag 1 is Context.BIND_AUTO_CREATE, so the foreground service is created if it is not
        // already running.
        this.bindService(AppUtils.createForegroundServiceIntent(this.getApplicationContext()), this.serviceConnection, 1);
    }

    static {
        logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/DolphinAccessibilityService");
    }
}
