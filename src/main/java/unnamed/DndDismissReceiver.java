/*
 * Closes its do-not-disturb dialog activity when a broadcast carrying the close action arrives;
 * intents with any other action, or none, are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.DndEnabledDialogActivity;

import java.util.Objects;

public final class DndDismissReceiver extends BroadcastReceiver {
    final DndEnabledDialogActivity activity;

    public DndDismissReceiver(DndEnabledDialogActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Objects.equals accepts a null action, which simply fails the match.
        if (Objects.equals(intent.getAction(),
                "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_close_dnd_dialog")) {
            activity.closeDialog();
        }
    }
}
