package unnamed;

import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastModeChangedListener;

/**
 * Broadcast-mode listener of MainActivity (kind 0). A capturing broadcast takes the microphone
 * away, so the loudness circle is hidden while it runs and shown again when it stops.
 */
public final class ActivityBroadcastListener implements BroadcastModeChangedListener {
    private final int kind;
    public final MainActivity owner;

    public ActivityBroadcastListener(MainActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onBroadcastModeStarted(String callingPackageName, boolean isBroadcastModeNonCapturing) {
        if (kind == 0 && !isBroadcastModeNonCapturing) {
            owner.loudnessCircle.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBroadcastModeStopped(boolean isBroadcastModeNonCapturing) {
        if (kind == 0 && !isBroadcastModeNonCapturing) {
            owner.loudnessCircle.setVisibility(View.VISIBLE);
        }
    }
}
