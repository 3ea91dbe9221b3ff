/*
 * Single-method callback that receives a NotificationBroadcastReceiver to inject.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.receiver.NotificationBroadcastReceiver;

public interface NotificationReceiverInjector {
    void inject(NotificationBroadcastReceiver notificationBroadcastReceiver);
}
