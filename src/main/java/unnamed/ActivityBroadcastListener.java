/*
 * Passes MainActivity's broadcast-mode start and stop events unchanged to a
 * BroadcastModeDispatcher built with the same owner and kind, so the dispatcher holds all the
 * handling.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastModeChangedListener;

/**
 * Broadcast-mode listener of MainActivity (kind 0), under the name MainActivity gives it; its body
 * is BroadcastModeDispatcher's MainActivity kind.
 */
public final class ActivityBroadcastListener implements BroadcastModeChangedListener {
    private final BroadcastModeDispatcher dispatcher;
    public final MainActivity owner;

    public ActivityBroadcastListener(MainActivity owner, int kind) {
        this.owner = owner;
        // The dispatcher is built once per listener and is the only place the kind is kept; this
        // class never reads it.
        this.dispatcher = new BroadcastModeDispatcher(owner, kind);
    }

    @Override
    public final void onBroadcastModeStarted(String callingPackageName, boolean isBroadcastModeNonCapturing) {
        dispatcher.onBroadcastModeStarted(callingPackageName, isBroadcastModeNonCapturing);
    }

    @Override
    public final void onBroadcastModeStopped(boolean isBroadcastModeNonCapturing) {
        dispatcher.onBroadcastModeStopped(isBroadcastModeNonCapturing);
    }
}
