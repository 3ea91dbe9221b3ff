package com.google.audio.hearing.visualization.accessibility.scribe;

import unnamed.BroadcastModeCallbacks;
import unnamed.BroadcastModeSettings;

/**
 * A controller for the broadcast mode. All callbacks are no-ops except the error callback, which
 * always fails.
 */
public class BroadcastModeController implements BroadcastModeCallbacks {

    /**
     * These handlers are final, so subclasses cannot override the empty callbacks or the throwing
     * error callback.
     */
    @Override
    public final void onBroadcastModeEvent(BroadcastModeSettings broadcastModeSettings) {}

    @Override
    public final void onBroadcastModeStarted(BroadcastModeSettings broadcastModeSettings) {}

    @Override
    public final void onBroadcastModeStopped() {}

    @Override
    public final void onBroadcastModeResumed() {}

    /**
     * Throws whatever settings are passed, null included.
     */
    @Override
    public final void onBroadcastModeError(BroadcastModeSettings broadcastModeSettings) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
