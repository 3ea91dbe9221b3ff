/*
 * Posts a notification, on boot or after an app update, saying that sound detection is not
 * running. It stays silent when the enable preference is on or when an already running
 * DolphinForegroundService reports that it is detecting. Any broadcast that gets past those two
 * checks also marks the restart message as shown.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import unnamed.ServiceBinder;
import unnamed.SoundNotificationManager;
import unnamed.NotificationUtils;
import unnamed.PreferenceUtils;
import androidx.preference.PreferenceManager;

public class DolphinRestartMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String key = context.getString(R.string.pref_key_enable);
        boolean defaultValue = context.getResources().getBoolean(R.bool.pref_default_enable);
        // The default comes from a boolean resource. When the preference reads true, the receiver
        // returns before notifying or setting the shown flag.
        if (preferences.getBoolean(key, defaultValue)) {
            return;
        }

        Intent serviceIntent = new Intent(context, DolphinForegroundService.class);
        // peekService only returns a binder for a service that is already bound, and gives null
        // otherwise. It never starts the service.
        ServiceBinder foregroundService = (ServiceBinder) peekService(context, serviceIntent);
        if (foregroundService != null && foregroundService.isDetecting()) {
            return;
        }
        // Each action has its own fixed notification id and message. The notification channel is
        // created before posting.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            NotificationUtils.createNotificationChannel(context);
            ((NotificationManager) context.getSystemService("notification")).notify(1004, SoundNotificationManager.buildServiceNotification(context, context.getString(R.string.notification_dolphin_sound), context.getString(R.string.message_service_stopped_boot_complete)));
        } else if ("android.intent.action.MY_PACKAGE_REPLACED".equals(intent.getAction())) {
            NotificationUtils.createNotificationChannel(context);
            ((NotificationManager) context.getSystemService("notification")).notify(1005, SoundNotificationManager.buildServiceNotification(context, context.getString(R.string.notification_dolphin_sound), context.getString(R.string.message_service_stopped_boot_update)));
        }
        // Also reached for actions other than the two above, so the flag is set even when no
        // notification was posted.
        PreferenceUtils.setRestartMessageShown(context, true);
    }
}
