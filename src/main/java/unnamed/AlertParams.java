/*
 * Bundles what a smoke alert card needs. The activity and root view are fixed, while the four
 * settable collaborators must be assigned before the card is built, because its constructor copies
 * them once.
 */
package unnamed;

import android.view.View;
import androidx.fragment.app.FragmentActivity;

public final class AlertParams {
    public final FragmentActivity activity;
    public final View rootView;
    public SoundNotificationManager notificationManager;
    public HapticFeedback hapticFeedback;
    public FlashlightController flashlightController;
    public DemoTrigger completionListener;

    public AlertParams(FragmentActivity activity, View view) {
        this.activity = activity;
        this.rootView = view;
    }
}
