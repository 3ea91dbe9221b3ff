/*
 * Handles the broadcasts fired by the app's notification actions and by the system's notification
 * block-state changes. On each broadcast it first performs dependency injection once, then creates
 * a LatestResultLiveData source observed by the injected SoundNotificationManager, then dispatches
 * on the intent action. Service-control actions are forwarded to the foreground service with their
 * extras. Snooze actions either record the chosen snooze and cancel matching notifications, or
 * redraw the notification with snooze options. Block-state changes are logged as toggles.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BaseNotificationReceiver;
import unnamed.EventInfo;
import com.google.common.collect.ImmutableList;
import com.google.common.flogger.GoogleLogger;
import androidx.core.app.NotificationCompat;
import unnamed.NotificationReceiverInjector;
import unnamed.NotificationUtils;
import com.google.common.base.Preconditions;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import unnamed.ServiceBinder;
import unnamed.SnoozeLogAction;
import unnamed.SnoozeRemoteViews;
import unnamed.SoundCategory2;
import unnamed.SoundEventFilter;
import unnamed.LatestResultLiveData;
import unnamed.SoundEventMapper;
import unnamed.SoundEventRegistry;
import unnamed.SoundNotificationManager;
import unnamed.UsageTracker;
import android.util.Pair;

/** Receivers for notification pending intent actions. */
public class NotificationBroadcastReceiver extends BaseNotificationReceiver {

  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/dolphin/ui/notification/receiver/NotificationBroadcastReceiver");

  /**
   * Injected on the first broadcast; every action branch below reads it, so it must be set before
   * the switch runs.
   */
  public SoundNotificationManager soundEventManager;

  /**
   * Empty until the first broadcast, then holds one source for this receiver instance, observed
   * forever by soundEventManager.
   */
  Optional<LatestResultLiveData> notificationSource =
      Optional.empty();

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Injects dependencies once, on the first broadcast.
    if (!injected) {
      // Double-checked locking: the outer check skips the lock once injection is done, and the
      // inner check stops two threads that both passed the outer check from injecting twice.
      synchronized (injectedLock) {
        if (!injected) {
          ((NotificationReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .inject(this);
          injected = true;
        }
      }
    }

    logger.atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/dolphin/ui/notification/receiver/NotificationBroadcastReceiver",
            "onReceive", 47, "NotificationBroadcastReceiver.java")
        .log("onReceive: %s", intent.getAction());

    // Runs before the action check, so even an action-less broadcast creates the source and
    // attaches the observer.
    if (notificationSource.isEmpty()) {
      LatestResultLiveData notificationSrc = new LatestResultLiveData(context);
      notificationSource = Optional.of(notificationSrc);
      notificationSrc.observeForever(soundEventManager);
    }

    if (TextUtils.isEmpty(intent.getAction())) {
      return;
    }

    switch (intent.getAction()) {
      case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_dismiss_sound_event_notification":
        // Notification 1002 is cancelled only when no active notifications are counted, so it
        // stays while others remain.
        if (soundEventManager.getActiveCount() == 0) {
          soundEventManager.cancelNotification(1002);
        }
        break;
      case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_dismiss_service_notification":
        // The service receives this broadcast's own action and extras, copied by
        // buildServiceIntent.
        context.startService(buildServiceIntent(context, intent));
        break;
      case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_start_sound_detection":
        // Without the foreground microphone permission the service is not started and a short
        // toast is shown.
        if (SoundEventRegistry.canUseMicrophoneForeground(context)) {
          context.startForegroundService(buildServiceIntent(context, intent));
        } else {
          Toast.makeText(context, context.getString(2131952005),
              Toast.LENGTH_SHORT).show();
        }
        break;
      case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_confirm":
        {
          Object[] formatArgs = new Object[2];
          // getExtras() is not null-checked here, so this branch needs the extras from the
          // notification intent.
          int notificationId = intent.getExtras().getInt("notification_id");
          String labelId = intent.getExtras().getString("sound_event_label_id");
          // A missing index defaults to 2; the minutes come from an int array resource, so if that
          // entry were 60, duration is 60 minutes and the stored value reads "labelId,60".
          int optionIndex = intent.getExtras().getInt("snooze_selected_option_index", 2);
          Context managerContext = soundEventManager.context;
          Duration duration =
              Duration.ofMinutes(managerContext.getResources().getIntArray(2130903066)[optionIndex]);
          Pair snoozeEntry = new Pair(labelId, duration);
          formatArgs[0] = snoozeEntry.first;
          formatArgs[1] = ((Duration) snoozeEntry.second).toMinutes();
          // Stored as "<label id>,<minutes>".
          String snoozeValue = String.format("%s,%s", formatArgs);
          AppPreferences.getDefaultSharedPreferences(managerContext)
              .edit()
              .putString(managerContext.getString(2131952928), snoozeValue)
              .apply();
          // The snoozed notification is cancelled before activeCount is read, so the count
          // excludes it.
          soundEventManager.cancelNotification(notificationId);
          long activeCount = soundEventManager.getActiveCount();
          // Optional.get throws NoSuchElementException if no sound event matches the label id.
          String title =
              soundEventManager.getLabel(
                  (EventInfo)
                      SoundEventRegistry.findByLabelId(soundEventManager.getSoundEvents(), labelId)
                          .get());
          // Collects the ids of the other active notifications that match this sound's title, so
          // the whole label is cleared.
          ImmutableList notificationIds =
              (ImmutableList)
                  Arrays.stream(soundEventManager.notificationManager.getActiveNotifications())
                      .filter(new SoundEventFilter(title, 19))
                      .map(new SoundEventMapper(18))
                      .collect(ImmutableList.toImmutableList());
          int size = notificationIds.size();
          for (int index = 0; index < size; index++) {
            soundEventManager.cancelNotification((Integer) notificationIds.get(index));
          }
          // If every counted active notification belonged to this sound, for example 3 active and
          // 3 matched, nothing else remains, so notification 1002 is cancelled too.
          if (activeCount == notificationIds.size()) {
            soundEventManager.cancelNotification(1002);
          }

          UsageTracker tracker = UsageTracker.getInstance();
          String soundEventName = intent.getExtras().getString("sound_event_name");
          // Throws IllegalArgumentException when the name is missing, after the preference write
          // and cancellations have already happened.
          Preconditions.checkArgument(!TextUtils.isEmpty(soundEventName));
          tracker.log(new SnoozeLogAction(soundEventName, duration, 0));
        }
        break;
      case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_stop_sound_detection":
        // Unlike the start action, stop is forwarded without a permission check.
        context.startForegroundService(buildServiceIntent(context, intent));
        break;
      case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_dismiss_low_battery_notification":
        {
          // peekService returns a binder only for a service that is already running and bound, and
          // it never starts one; otherwise nothing is recorded.
          ServiceBinder serviceBinder =
              (ServiceBinder) peekService(context, AppUtils.createForegroundServiceIntent(context));
          if (serviceBinder != null) {
            // Records when the low-battery notice was dismissed.
            serviceBinder.service.micStateReceiver.lastNotifiedTime = Instant.now();
          }
        }
        break;
      case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_collapse":
      case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_option_15_minutes":
      case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_option_30_minutes":
      case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_option_1_hour":
      case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_option_2_hours":
      case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_undo":
      case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_expand_click":
      case "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_entry_click":
        {
          int notificationId = intent.getExtras().getInt("notification_id");
          String labelId = intent.getExtras().getString("sound_event_label_id");
          // As in the confirm branch, get() throws if the label id matches no sound event.
          EventInfo eventInfo =
              (EventInfo)
                  SoundEventRegistry.findByLabelId(soundEventManager.getSoundEvents(), labelId).get();
          if (Objects.equals(intent.getAction(),
              "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_sound_event_undo")) {
            // Undo restores the normal notification from the extras, and the break leaves the
            // switch without building the snooze view.
            soundEventManager.updateNotification(intent.getExtras(), eventInfo);
            break;
          }

          // Shows the snooze options in a custom notification layout.
          NotificationManager notificationManager = soundEventManager.notificationManager;
          // Every other snooze action re-posts the same notification id with the snooze options
          // layout.
          Context managerContext = soundEventManager.context;
          SnoozeRemoteViews snoozeViews = new SnoozeRemoteViews(managerContext, intent);
          SoundCategory2 category = eventInfo.category;
          NotificationCompat.Builder builder =
              new NotificationCompat.Builder(managerContext, NotificationUtils.categoryKey(category));
          builder.setContentTitle(soundEventManager.getLabel(eventInfo));
          builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
          builder.setCustomContentView(snoozeViews);
          builder.setCustomBigContentView(snoozeViews);
          builder.setSmallIcon(2131232165);
          builder.setAutoCancel(true);
          String channelId = NotificationUtils.categoryKey(category);
          // The sort key combines the current local time with the channel id.
          builder.setSortKey(
              AppUtils.formatSortableKey(Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime(), channelId));
          builder.setColor(managerContext.getColor(2131099820));
          // Re-posting under the same id therefore updates the view without alerting the user
          // again.
          builder.setOnlyAlertOnce(true);
          builder.setTimeoutAfter(SoundNotificationManager.getTimeout(intent.getExtras()));
          notificationManager.notify(notificationId, builder.build());
        }
        break;
      case NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED:
      case NotificationManager.ACTION_NOTIFICATION_CHANNEL_GROUP_BLOCK_STATE_CHANGED:
      case NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED:
        String action = intent.getAction();
        UsageTracker usageTracker = UsageTracker.getInstance();
        // The extra reports a blocked state, so it is inverted; if the extra is absent it counts
        // as not blocked, that is enabled.
        boolean isEnabled =
            !intent.getBooleanExtra(NotificationManager.EXTRA_BLOCKED_STATE, false);
        String channelId = intent.getStringExtra(NotificationManager.EXTRA_NOTIFICATION_CHANNEL_ID);
        String channelGroupId =
            intent.getStringExtra(NotificationManager.EXTRA_NOTIFICATION_CHANNEL_GROUP_ID);

        if (Objects.equals(action, NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED)) {
          usageTracker.logToggle("SOUND_NOTIFICATIONS_MAIN_TOGGLE", isEnabled);
        } else if (Objects.equals(
            action, NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED)) {
          // Channel changes are logged only for channels this app recognizes, and group changes
          // only for the SOUNDS_DETECTED group.
          if (NotificationUtils.isKnownChannel(channelId)) {
            usageTracker.logToggle(channelId, isEnabled);
          }
        } else if (Objects.equals(
            action, NotificationManager.ACTION_NOTIFICATION_CHANNEL_GROUP_BLOCK_STATE_CHANGED)) {
          if (Objects.equals(channelGroupId, "SOUNDS_DETECTED")) {
            usageTracker.logToggle(channelGroupId, isEnabled);
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Builds the foreground-service intent carrying the broadcast's action and, when present, all of
   * its extras.
   */
  private static final Intent buildServiceIntent(Context context, Intent intent) {
    Intent serviceIntent = AppUtils.createForegroundServiceIntent(context);
    serviceIntent.setAction(intent.getAction());
    if (intent.getExtras() != null) {
      serviceIntent.putExtras(intent.getExtras());
    }
    return serviceIntent;
  }
}
