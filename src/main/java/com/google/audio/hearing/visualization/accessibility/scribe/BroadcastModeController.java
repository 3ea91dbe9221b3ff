package com.google.audio.hearing.visualization.accessibility.scribe;

import android.content.Context;
import android.content.Intent;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastModeChangedListener;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastToolbarViewConfigCallback;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import unnamed.BroadcastModeCallbacks;
import unnamed.BroadcastModeSettings;
import unnamed.TranscriptionListener;

/**
 * A controller for the broadcast mode. All callbacks are no-ops except the error callback, which
 * always fails.
 */
public class BroadcastModeController implements BroadcastModeCallbacks, DefaultLifecycleObserver {

    // This controller never starts or joins a session: it is never enabled nor host, has no
    // updates publisher, and its network observer has nothing to react to. Listeners and
    // publishers are only kept for the session that never comes.
    private final Set<BroadcastModeChangedListener> listeners = new CopyOnWriteArraySet<>();
    private final Set<TranscriptionListener> publishers = new CopyOnWriteArraySet<>();
    private final Observer networkStateObserver = state -> {};
    private BroadcastToolbarViewConfigCallback toolbarCallback;

    public BroadcastModeController(Context context) {}

    public final void setBroadcastToolBarCallback(BroadcastToolbarViewConfigCallback callback) { toolbarCallback = callback; }

    public final void addBroadcastModeChangedListener(BroadcastModeChangedListener listener) { if (listener != null) listeners.add(listener); }

    public final void removeBroadcastModeChangedListener(BroadcastModeChangedListener listener) { if (listener != null) listeners.remove(listener); }

    public final void addTranscriptionResultUpdatePublisher(TranscriptionListener publisher) { if (publisher != null) publishers.add(publisher); }

    public final void removeTranscriptionResultUpdatePublisher(TranscriptionListener publisher) { if (publisher != null) publishers.remove(publisher); }

    public final Observer getNetworkStateObserver() { return networkStateObserver; }

    public final Object getUpdatesPublisher() { return null; }

    public final boolean isEnabled() { return false; }

    public final boolean isSessionHost() { return false; }

    public final void reset() {}

    public final void startBroadcastModeAsHost() {}

    /** Returns whether the intent started client mode; this controller never joins a session. */
    public final boolean tryToEnableClientBroadcastMode(Intent intent) { return false; }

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
