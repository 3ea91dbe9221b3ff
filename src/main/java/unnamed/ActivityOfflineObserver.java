package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

/**
 * Connectivity observer of MainActivity, registered in onResume and dropped in onPause. Kind 1
 * re-evaluates the network banner on the main thread, since connectivity reports arrive on a
 * callback thread and the banner belongs to the view tree.
 */
public final class ActivityOfflineObserver implements OfflineStateObserver {
    private final int kind;
    public final MainActivity owner;

    public ActivityOfflineObserver(MainActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onNetworkStateChanged(boolean connected) {
        switch (kind) {
            case 1: {
                MainActivity activity = owner;
                activity.runOnUiThread(activity::updateNetworkMessage);
                return;
            }
            default:
                return;
        }
    }
}
