/*
 * Reacts to the platform's interruption-filter-changed broadcast only while the foreground service
 * is detecting, either opening the DND prompt activity and recording that it was shown, or
 * broadcasting the action that closes the DND dialog.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;

import java.util.Objects;

public final class DndStateReceiver extends BroadcastReceiver {
    final DolphinForegroundService service;

    public DndStateReceiver(final DolphinForegroundService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Objects.equals lets a broadcast with a null action simply fail to match instead of
        // throwing.
        if (Objects.equals(intent.getAction(), "android.app.action.INTERRUPTION_FILTER_CHANGED") && this.service.isDetecting()) {
            if (this.service.shouldShowDndPrompt(context)) {
                this.service.startActivity(AppUtils.createDndIntent(context));
                // The prompt is recorded as shown only after startActivity returns.
                DolphinUtils.onDndPromptShown(context);
            }
            else {
                this.service.sendBroadcast(new Intent("com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_close_dnd_dialog"));
            }
        }
    }
}
