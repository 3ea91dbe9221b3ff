/*
 * Listens for Do Not Disturb filter changes on behalf of a DolphinForegroundService. While the
 * service has monitoring on, it either opens the DND settings screen and records that the dialog
 * was shown, or broadcasts an action telling the dialog to close. Other actions, and changes while
 * monitoring is off, are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;

import java.util.Objects;

/** Reacts to Do Not Disturb filter changes while the service is running. */
public final class InterruptionFilterReceiver extends BroadcastReceiver {
    final DolphinForegroundService service;

    public InterruptionFilterReceiver(DolphinForegroundService dolphinForegroundService) {
        this.service = dolphinForegroundService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Objects.equals tolerates an intent with a null action.
        if (Objects.equals(intent.getAction(), "android.app.action.INTERRUPTION_FILTER_CHANGED") && this.service.isDndMonitoringEnabled()) {
            if (this.service.needsDndSettings(context)) {
                this.service.startActivity(IntentFactory.createDndSettingsIntent(context));
                IntentFactory.markDndDialogShown(context);
                // Returning here stops the close broadcast from following, so each matching change
                // leads to exactly one of the two outcomes.
                return;
            }
            this.service.sendBroadcast(new Intent("com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_close_dnd_dialog"));
        }
    }
}
