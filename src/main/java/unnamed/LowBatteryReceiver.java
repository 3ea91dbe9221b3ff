/*
 * Watches battery and power broadcasts and keeps a low-battery notification in step with them. The
 * notification is posted while the device is not charging and the level rounds below 30%, at most
 * once per 30 minutes per instance. It is cancelled on charging, on recovery, when power connects
 * and on unregister. register and unregister are synchronized on the instance, and the registered
 * flag lets unregister skip unregisterReceiver when nothing was registered. Dependencies are
 * injected on the first broadcast through the receiver component.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.time.Duration;
import java.time.Instant;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import androidx.core.app.NotificationCompat;

public final class LowBatteryReceiver extends AbstractReceiver {
  /**
   * The shortest gap between two low-battery notifications. The check is compare >= 0, so exactly
   * 30 minutes since the last one is enough.
   */
  static final Duration reminderInterval = Duration.ofMinutes(30);
  
  private final Context context;
  public SoundNotificationManager notifier;
  
  /**
   * Starting at the epoch means the first low broadcast notifies at once, since far more than the
   * interval has passed.
   */
  public Instant lastNotifiedTime = Instant.EPOCH;

  /**
   * Read and written only inside the synchronized register and unregister methods.
   */
  private boolean registered;

  public LowBatteryReceiver(Context context) {
    this.context = context;
    notifier = new SoundNotificationManager(context);
  }

  public synchronized void register() {
    registered = true;
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_BATTERY_CHANGED);
    filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
    filter.addAction(Intent.ACTION_POWER_CONNECTED);
    context.registerReceiver(this, filter);
  }

  public synchronized void unregister() {
    if (registered) {
      context.unregisterReceiver(this);
      registered = false;
    }
    // The notification is cancelled even when the receiver was not registered.
    notifier.cancelServiceNotification();
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Inject dependencies on the first broadcast.
    if (!injected) {
      // Double-checked locking: the lock is taken only until the first injection, and the inner
      // test stops two concurrent first broadcasts from both injecting.
      synchronized (injectedLock) {
        if (!injected) {
          ((ReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject(this);
          injected = true;
        }
      }
    }
    String action = intent.getAction();
    // Broadcasts without an action are ignored.
    if (action == null) {
      return;
    }
    switch (action) {
      case Intent.ACTION_BATTERY_CHANGED:
      case Intent.ACTION_POWER_DISCONNECTED:
        // The disconnect broadcast carries no battery extras, so the current sticky battery
        // state is read instead.
        Intent batteryIntent =
            Intent.ACTION_POWER_DISCONNECTED.equals(action)
                ? context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                : intent;
        if (batteryIntent == null) {
          break;
        }
        // A full battery counts as charging, so a full battery on the charger cancels the
        // notification.
        int batteryStatus =
            batteryIntent.getIntExtra(
                BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        boolean isCharging =
            batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING
                || batteryStatus == BatteryManager.BATTERY_STATUS_FULL;

        // Check if battery level is lower than 30%.
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // Example: level 29 of scale 100 rounds to 29, which is low, while level 59 of scale 200
        // is 29.5, rounds to 30 and is not low. A scale of zero or less counts as low, and missing
        // extras give level 0 of 100, which is also low.
        boolean isLowBattery =
            scale <= 0 || Math.round(level / (float) scale * 100) < 30;

        // Zero or more once at least reminderInterval has passed since lastNotifiedTime.
        int compare =
            Duration.between(lastNotifiedTime, Instant.now()).compareTo(reminderInterval);

        // Show notification if the device is not being charged and
        // the battery is lower than threshold. Otherwise, cancel it
        if (isCharging || !isLowBattery) {
          notifier.cancelServiceNotification();
        } else {
          // While the battery is still low and unplugged but within the interval, nothing is
          // posted and an existing notification stays.
          if (compare >= 0) {
            NotificationManager notificationManager = notifier.notificationManager;
            Context notifierContext = notifier.context;
            // The notification goes on the low-battery channel and cancels itself when tapped. Its
            // delete intent carries the app's dismiss action, and the fixed id 1003 makes each
            // repeat replace the earlier one.
            NotificationCompat.Builder builder =
                new NotificationCompat.Builder(notifierContext, "SOUND_NOTIFICATIONS_LOW_BATTERY_CHANNEL");
            builder.setSmallIcon(2131232165);
            builder.setContentTitle(notifierContext.getString(2131952066));
            builder.setContentText(notifierContext.getString(2131952060));
            builder.setColor(notifierContext.getColor(2131099820));
            builder.setDeleteIntent(
                AppUtils.createNotificationPendingIntent(
                    notifierContext,
                    "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_dismiss_low_battery_notification",
                    null));
            builder.setAutoCancel(true);
            builder.setVibrate(new long[] {0L});
            notificationManager.notify(1003, builder.build());
            // The time is taken after posting, so the 30-minute gap is measured from the last
            // notification shown.
            lastNotifiedTime = Instant.now();
          }
        }
        break;
      // Connecting power cancels the notification at once, without waiting for a battery update.
      case Intent.ACTION_POWER_CONNECTED:
        notifier.cancelServiceNotification();
        break;
      default:
        // do nothing.
    }
  }
}
