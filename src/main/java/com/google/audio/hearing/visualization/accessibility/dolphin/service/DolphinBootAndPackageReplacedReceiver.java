/*
 * Handles boot and app-upgrade broadcasts. It acts only when the auto-start preference is off and
 * the foreground service offers no binder or is not detecting. In that case it replaces any sound
 * notifications with an inactive-service notice specific to the broadcast and then calls
 * SoundEventRegistry.updateServiceState(context, true). Otherwise it does nothing.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import unnamed.ServiceBinder;
import unnamed.SoundEventRegistry;
import unnamed.SoundNotificationManager;
import androidx.preference.PreferenceManager;

public class DolphinBootAndPackageReplacedReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Because of the negation, the body runs only when the stored value is false, or the bool
        // resource default is false when nothing is stored.
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.key_auto_start_asr_on_boot), context.getResources().getBoolean(R.bool.default_useSodaOnBootOrAppReplaced))) {
            // peekService does not start the service; it returns null when no binder is available,
            // and that case is treated like not detecting.
            final ServiceBinder serviceBinder = (ServiceBinder) this.peekService(context, new Intent(context, DolphinForegroundService.class));
            if (serviceBinder == null || !serviceBinder.isDetecting()) {
                final String action = intent.getAction();
                final boolean equal = Objects.equals(action, "android.intent.action.BOOT_COMPLETED");
                if (equal) {
                    SoundNotificationManager.cancelNotifications(context);
                    final NotificationManager notificationManager2 = (NotificationManager)context.getSystemService("notification");
                    // Ids 1004 and 1005 keep the boot and upgrade notices as separate
                    // notifications.
                    notificationManager2.notify(1004, SoundNotificationManager.buildServiceNotification(context,
                            context.getString(R.string.service_notification_title_inactive), context.getString(R.string.service_notification_contents_auto_start_on_boot)));
                }
                else {
                    if (Objects.equals(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
                        SoundNotificationManager.cancelNotifications(context);
                        final NotificationManager notificationManager3 = (NotificationManager)context.getSystemService("notification");
                        notificationManager3.notify(1005, SoundNotificationManager.buildServiceNotification(context,
                                context.getString(R.string.service_notification_title_inactive), context.getString(R.string.service_notification_contents_auto_start_on_app_upgrade)));
                    }
                }
                // Runs for any action that reaches this point, including actions that posted no
                // notification.
                SoundEventRegistry.updateServiceState(context, true);
            }
        }
    }
}
