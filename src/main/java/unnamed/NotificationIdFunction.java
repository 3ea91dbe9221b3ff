/*
 * Maps a StatusBarNotification to its int id widened to long, for use as a ToLongFunction.
 */
package unnamed;

import android.service.notification.StatusBarNotification;

import java.util.function.ToLongFunction;

public final class NotificationIdFunction implements ToLongFunction {
    @Override
    public final long applyAsLong(Object notification) {
        return ((StatusBarNotification) notification).getId();
    }
}
