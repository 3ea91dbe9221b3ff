/*
 * Hands the sound service's binder to TimelineActivity. On connect, the activity's
 * recordingService field gets the binder cast to ServiceBinder; on disconnect it is set back to
 * null, so the activity sees null whenever no connection is up. Only kind 3 acts; any other kind
 * leaves the field untouched.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineActivity;

/**
 * TimelineActivity's connection to the sound service (kind 3): the activity holds the binder
 * while connected and drops it on disconnect.
 */
public final class TimelineServiceConnection implements ServiceConnection {
    private final int kind;
    public final TimelineActivity owner;

    public TimelineServiceConnection(TimelineActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (kind) {
            case 3:
                owner.recordingService = (ServiceBinder) service;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (kind) {
            // Clearing the field here means the activity's users of recordingService must check it
            // for null first.
            case 3:
                owner.recordingService = null;
                return;
            default:
                return;
        }
    }
}
