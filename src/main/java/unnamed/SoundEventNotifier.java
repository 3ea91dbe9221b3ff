/*
 * Turns detected sound events into posted Android notifications and keeps the notification
 * channels they need in place. The constructor seeds the event-label map from IntentFactory and
 * calls refreshChannels, which creates or migrates channels before anything is posted; onChanged
 * later replaces that map whenever the observed data changes. showSoundNotification takes an id
 * from a shared counter, trims the shade, posts the event through buildSoundNotification plus a
 * group summary, and returns the extras bundle. updateSoundNotification takes that bundle back to
 * rebuild the same notification. Static helpers build the foreground service notification and
 * cancel every fixed-id and counter-issued notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Stream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/** Class that dispatches a {@link Notification} when a sound event is detected. */
public final class SoundEventNotifier implements Observer {
  public static final int DISABLED = 0;
  /**
   * Static, so every instance draws from one sequence: 1006, 1007, and so on.
   * cancelSoundNotifications relies on this by cancelling every active id at or above 1006.
   */
  private static final AtomicInteger notificationIdCounter = new AtomicInteger(1006);
  public final Context appContext;
  /** The same application context, under the name the dispatch classes read. */
  public final Context context;
  public final NotificationManager notificationManager;
  private final Map<String, SoundEventInfo> eventLabels = new HashMap<>();
  /**
   * Maps a posted notification id to a recording event id for the report action. This class only
   * reads it, in buildSoundNotification; entries must be keyed by the same id the bundle carries.
   */
  public final Map<Integer, String> notificationEventIds =
      Collections.synchronizedMap(new HashMap<>());

  /**
   * Auto-dismiss reuses the repository's cache window, so a sound notification times out after the
   * same span the repository keeps the event.
   */
  static final Duration autoDismissDuration = SoundEventRepository.CACHE_DURATION;

  /**
   * Creates a {@link SoundEventNotifier}.
   *
   * @param context A {@link Context}.
   */
  public SoundEventNotifier(Context context) {
    this.appContext = context.getApplicationContext();
    this.context = this.appContext;
    this.notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Seeds the labels from IntentFactory using SwitchFunction key and value mappers; Guava's
    // toImmutableMap throws if two entries produce the same key.
    this.eventLabels.putAll(
        (Map)
            IntentFactory.getSoundEventMap().entrySet().stream()
                .collect(ImmutableMap.toImmutableMap(new SwitchFunction(8), new SwitchFunction(9))));
    // Channels are created or migrated here, so they exist before any notify call on this
    // instance.
    this.refreshChannels();
  }

  /**
   * Converts the stored LocalDateTime to epoch millis through the device's current zone. If the
   * bundle has no triggered time, it returns the current instant instead.
   */
  public static long getTriggeredTimeMillis(Bundle parameterToNullable) {
    LocalDateTime triggeredTime =
        (LocalDateTime) parameterToNullable.getSerializable("sound_notification_triggered_time");
    return triggeredTime != null
        ? triggeredTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        : Instant.now().toEpochMilli();
  }

  /**
   * Builds the notification shown while the sound event service is running.
   *
   * @param context The {@link Context} to use.
   */
  public static Notification buildServiceNotification(
      Context context, String title, String content) {
    // Posts to the service channel that refreshChannels creates with low importance and no sound.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "SOUND_EVENT_SERVICE_NOTIFICATION_CHANNEL");
    builder.setSmallIcon(R.drawable.ic_notification_icon);
    builder.setContentTitle(title);
    builder.setContentText(content);
    // 1 is NotificationCompat.PRIORITY_HIGH, which only matters on platforms that still read
    // per-notification priority instead of channel importance.
    builder.setPriority(1);
    builder.setAutoCancel(true);
    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
    style.bigText(content);
    builder.setStyle(style);
    builder.setColor(context.getColor(R.color.google_blue600));
    builder.setSilent(true);
    // A single zero-length vibration step together with setSilent keeps the service notification
    // from buzzing.
    builder.setVibrate(new long[] {0});

    String turnOffEvents = context.getString(R.string.turn_off_events);

    // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent and
    // replace its extras rather than creating a new one each time.
    PendingIntent turnOffPendingIntent =
        PendingIntent.getForegroundService(
            context,
            0 /* requestCode */,
            PendingIntents.prepareIntent(
                IntentFactory.createServiceIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE),
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    Bundle turnOffBundle = new Bundle();
    NotificationCompat.Action turnOffAction =
        new NotificationCompat.Action.Builder(
            (IconCompat) null,
            turnOffEvents,
            turnOffPendingIntent).addExtras(
            turnOffBundle).build();
    builder.addAction(turnOffAction);
    return builder.build();
  }

  /** Utility method to cancel all sound event related notifications. */
  public static void cancelSoundNotifications(Context context) {
    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
        .cancel(1004);
    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
        .cancel(1005);
    // Fixed ids 1004, 1005 and the 1002 group summary are cancelled first. The loop then removes
    // every active notification whose id came from notificationIdCounter.
    NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    manager.cancel(1002);
    for (StatusBarNotification active : manager.getActiveNotifications()) {
      if (active.getId() >= 1006) {
        manager.cancel(active.getId());
      }
    }
  }

  /**
   * The caller's bundle supplies notification_id and is also mutated here, gaining a "from" entry,
   * before it is wrapped into the content and snooze intents.
   */
  private Notification buildSoundNotification(
      Bundle bundle,
      SoundEventInfo soundEventInfo,
      boolean showSnoozeOption,
      LocalDateTime localDateTime,
      boolean setTimeout) {
    int notificationId = bundle.getInt("notification_id");
    Bundle feedbackBundle = new Bundle();
    feedbackBundle.putString("feedback_from", AppUtils.getSettingsSourceName(3));
    // The report action receives a recording id only when notificationEventIds holds an entry for
    // this notification id; otherwise feedback_from is the only extra.
    if (notificationEventIds.containsKey(notificationId)) {
      feedbackBundle.putString(
          "recording_sound_event_id", notificationEventIds.get(notificationId));
    }
    // This is written before createContentIntent reads the bundle, so the entry point travels with
    // the tap intent.
    bundle.putString("from", AppUtils.getEntryPointName(3));
    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(
            this.appContext, ChannelIds.getChannelId(soundEventInfo.category));
    builder.setContentIntent(IntentFactory.createContentIntent(this.appContext, bundle));
    builder.setContentTitle(getEventTitle(soundEventInfo));
    builder.setContentText(this.appContext.getString(R.string.touch_to_view));
    builder.setSmallIcon(R.drawable.ic_notification_icon);
    builder.setLargeIcon(getIconBitmap(soundEventInfo.category));
    // Emergency events get priority 1 (high) and every other category gets 0 (default); on newer
    // platforms the channel chosen from the category decides importance.
    builder.setPriority(soundEventInfo.category == SoundCategory.EMERGENCY ? 1 : 0);
    builder.setDeleteIntent(
        IntentFactory.createActionIntent(
            this.appContext,
            "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_dismiss_sound_event_notification"));
    builder.setColor(this.appContext.getColor(R.color.google_blue600));
    // The timestamp is hidden but still set from the triggered time. setOnlyAlertOnce makes a
    // re-post under the same id, as updateSoundNotification does, update the notification without
    // sounding again.
    builder.setShowWhen(false);
    builder.setOnlyAlertOnce(true);
    builder.setWhen(getTriggeredTimeMillis(bundle));
    builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
    builder.setGroup(
        IntentFactory.createGroupKey(
            localDateTime, ChannelIds.getChannelId(soundEventInfo.category)));
    // Snooze and report actions are added together or not at all; the snooze intent carries the
    // same bundle so the receiver can tell which event was snoozed.
    if (showSnoozeOption) {
      Context context = this.appContext;
      String snooze = context.getString(R.string.snooze);
      PendingIntent snoozePendingIntent =
              IntentFactory.createActionIntentWithExtras(
                      context,
                      "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_entry_click",
                      bundle);
      Bundle bundle2 = new Bundle();
      NotificationCompat.Action snoozeAction =
              new NotificationCompat.Action.Builder(
                      (IconCompat) null,
                      snooze,
                      snoozePendingIntent).addExtras(
                      bundle2).build();
      builder.addAction(snoozeAction);
      Context context2 = this.appContext;
      String report = context2.getString(R.string.report);
      PendingIntent reportPendingIntent =
              IntentFactory.createFeedbackIntent(context2, feedbackBundle);
      Bundle bundle3 = new Bundle();
      NotificationCompat.Action reportAction =
              new NotificationCompat.Action.Builder(
                      (IconCompat) null,
                      report,
                      reportPendingIntent).addExtras(
                      bundle3).build();
      builder.addAction(reportAction);
    }
    // Only the first post from showSoundNotification sets a timeout; the rebuild in
    // updateSoundNotification passes false, so the updated notification stays until dismissed.
    if (setTimeout) {
      builder.setTimeoutAfter(autoDismissDuration.toMillis());
    }
    return builder.build();
  }

  /**
   * The category is cast to SoundCategory and switched on its ordinal: ordinals 0 and 1 each have
   * their own drawable, and 2 and 3 share one.
   */
  private Bitmap getIconBitmap(SoundCategory2 soundType) {
    Drawable drawable;
    switch (((SoundCategory) soundType).ordinal()) {
      case 0:
        drawable = appContext.getDrawable(2131232052);
        break;
      case 1:
        drawable = appContext.getDrawable(2131232056);
        break;
      case 2:
      case 3:
        drawable = appContext.getDrawable(2131232055);
        break;
      default:
        drawable = null;
        break;
    }
    // The drawable is rasterised at its intrinsic size into an ARGB_8888 bitmap, because
    // setLargeIcon is given a Bitmap rather than a drawable.
    Bitmap bitmap =
        Bitmap.createBitmap(
            drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  /** Filters sound event given a predicate, outputting a list of {@link SoundEventInfo}. */
  private ImmutableList filterSoundEvents(
      Predicate<SoundEventInfo> soundEventInfoPredicate) {
    // distinct() uses equals, so a SoundEventInfo reachable from several label keys appears only
    // once before the predicate runs.
    Stream stream =
        eventLabels.values().stream().distinct().filter(soundEventInfoPredicate);
    return (ImmutableList) stream.collect(ImmutableList.toImmutableList());
  }

  /** Creates the sound event {@link NotificationChannel}s. */
  private void createChannels() {
    // Only the high-priority channel uses IMPORTANCE_HIGH; the emergency, informational and custom
    // channels below use default importance.
    NotificationChannel highPriorityChannel =
        new NotificationChannel(
            ChannelIds.HIGH_PRIORITY_CHANNEL_ID,
            appContext.getString(R.string.sound_event_notifications_high_priority_channel_title),
            NotificationManager.IMPORTANCE_HIGH);
    // The SOUNDS_DETECTED group must already exist, which is why refreshChannels calls
    // createChannelGroup before this method in both branches.
    highPriorityChannel.setGroup("SOUNDS_DETECTED");
    notificationManager.createNotificationChannel(highPriorityChannel);

    NotificationChannel emergencyChannel =
            new NotificationChannel(
                    ChannelIds.EMERGENCY_CHANNEL_ID,
                    appContext.getString(R.string.sound_notifications_emergency_channel_title),
                    NotificationManager.IMPORTANCE_DEFAULT);
    emergencyChannel.setGroup("SOUNDS_DETECTED");
    notificationManager.createNotificationChannel(emergencyChannel);

    NotificationChannel informationalChannel =
            new NotificationChannel(
                    ChannelIds.INFORMATIONAL_CHANNEL_ID,
                    appContext.getString(R.string.sound_notifications_informational_channel_title),
                    NotificationManager.IMPORTANCE_DEFAULT);
    informationalChannel.setGroup("SOUNDS_DETECTED");
    notificationManager.createNotificationChannel(informationalChannel);

    NotificationChannel customChannel =
            new NotificationChannel(
                    ChannelIds.CUSTOM_CHANNEL_ID,
                    appContext.getString(R.string.sound_notifications_custom_channel_title),
                    NotificationManager.IMPORTANCE_DEFAULT);
    customChannel.setGroup("SOUNDS_DETECTED");
    notificationManager.createNotificationChannel(customChannel);
    }

  /** Creates the Notification {@link NotificationChannelGroup}. */
  private void createChannelGroup() {
    // The group id matches the one each channel in createChannels is assigned to.
    NotificationChannelGroup
        notificationChannelGroup =
        new NotificationChannelGroup(
            "SOUNDS_DETECTED",
            appContext.getString(R.string.sound_notifications_high_priority_channel_group_title));
    notificationManager.createNotificationChannelGroup(notificationChannelGroup);
  }

  /**
   * Counts this app's active notifications that pass FilterPredicate(4).
   */
  public final long countActiveNotifications() {
    return Arrays.stream(notificationManager.getActiveNotifications())
        .filter(new FilterPredicate(4))
        .count();
  }

  /**
   * The id is taken before the limit check, so it is consumed even if the shade is trimmed. The
   * returned bundle is what updateSoundNotification later needs.
   */
  public final Bundle showSoundNotification(SoundEventInfo soundEventInfo, boolean showSnoozeOption) {
    int notificationId = notificationIdCounter.getAndIncrement();
    // Ensure we do not have too many event notifications.
    StatusBarNotification[] activeNotifications =
        this.notificationManager.getActiveNotifications();
    // With 22 or more active notifications, one matching FilterPredicate(6) is cancelled first:
    // the one with the smallest key from NotificationIdFunction after sorting. get() throws if no
    // active notification passes the filter.
    if (activeNotifications.length >= 22) {
      StatusBarNotification notificationToCancel =
          (StatusBarNotification)
              Arrays.stream(activeNotifications)
                  .filter(new FilterPredicate(6))
                  .sorted(Comparator.comparingLong(new NotificationIdFunction()))
                  .findFirst()
                  .get();
      this.notificationManager.cancel(notificationToCancel.getId());
    }
    // Build the notification.
    Bundle bundle = new Bundle();
    bundle.putInt("notification_id", notificationId);
    bundle.putString("sound_event_label_id", soundEventInfo.labelId);
    // Custom sounds are stored under the constant's name "CUSTOM_SOUNDS" rather than their
    // user-given name; other events keep their own name.
    bundle.putString("sound_event_name",
        soundEventInfo.category.equals(SoundCategory.CUSTOM_SOUNDS)
            ? SoundCategory.CUSTOM_SOUNDS.name()
            : soundEventInfo.name);

    LocalDateTime now = Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime();
    // The same LocalDateTime is stored in the bundle and passed as the group key input, so a later
    // update can rebuild the notification into the same group.
    bundle.putSerializable("sound_notification_triggered_time", now);
    notificationManager.notify(notificationId, buildSoundNotification(bundle, soundEventInfo,
        showSnoozeOption, now, true));
    // Post the group summary notification.
    NotificationManager notificationManager = this.notificationManager;
    Context applicationContext = this.appContext;
    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(applicationContext, ChannelIds.getChannelId(soundEventInfo.category));

    notificationBuilder.setContentTitle(getEventTitle(soundEventInfo));
    notificationBuilder.setContentText(this.appContext.getString(R.string.touch_to_view));
    notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon);
    notificationBuilder.setLargeIcon(getIconBitmap(soundEventInfo.category));
    notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
    notificationBuilder.setGroup(
        IntentFactory.createGroupKey(now, ChannelIds.getChannelId(soundEventInfo.category)));
    notificationBuilder.setGroupSummary(true);
    notificationBuilder.setColor(this.appContext.getColor(R.color.google_blue600));
    // The summary always uses id 1002, so each new event replaces the previous summary. It shares
    // the event's group key, built from the same time and channel.
    notificationManager.notify(1002, notificationBuilder.build());
    return bundle;
  }

  /**
   * Custom sounds show their stored name directly. Every other category resolves nameResId through
   * the app context, so that field must be a valid string resource for those categories.
   */
  public final String getEventTitle(SoundEventInfo soundEventInfo) {
    return soundEventInfo.category.equals(SoundCategory.CUSTOM_SOUNDS)?
            soundEventInfo.name :
            appContext.getString(soundEventInfo.nameResId);
  }

  /** Returns the list of available {@link SoundEventInfo}. */
  public final List<SoundEventInfo> getSoundEvents() {
    // Returns the distinct labels that pass FilterPredicate(8), as an immutable list.
    return filterSoundEvents(new FilterPredicate(8));
  }

  /** Returns the sorted list of notifiable sound events for the UI. */
  public final List getNotifiableEvents() {
    // Filters with DispatchPredicate(this, 14), orders by the key from SwitchFunction(6), then
    // maps each entry with DispatchFunction(this, 6); the result is immutable.
    Stream stream =
        getSoundEvents().stream()
            .filter(new DispatchPredicate(this, 14))
            .sorted(Comparator.comparing(new SwitchFunction(6)))
            .map(new DispatchFunction(this, 6));
    return (List) stream.collect(ImmutableList.toImmutableList());
  }

  /** Utility method to cancel the low battery notification. */
  public final void cancelLowBatteryNotification() {
    // Cancels only the fixed id 1003; counter-issued sound notifications are untouched.
    notificationManager.cancel(1003);
  }

  /** Utility method to cancel the notification with the given id. */
  public final void cancelNotification(int notificationId) {
    notificationManager.cancel(notificationId);
  }

  /**
   * Three outcomes, chosen by which channels already exist. With neither service channel present,
   * everything is created from scratch. With the legacy alert channel present and the stored flag
   * true, per-label settings are migrated into preferences and channels are rebuilt. Otherwise
   * nothing is created.
   */
  public final void refreshChannels() {
    // This method itself creates SOUND_EVENT_SERVICE_NOTIFICATION_CHANNEL, so after the first run
    // this is true and the creation branch is skipped on later calls.
    boolean upgradingService =
        notificationManager.getNotificationChannel(
                "SOUND_EVENT_SERVICE_NOTIFICATION_CHANNEL") != null
            || notificationManager.getNotificationChannel(
                    "SOUND_ALERT_SERVICE_NOTIFICATION_CHANNEL")
                != null;
    // The flag falls back to a boolean resource when the preference is absent. Both conditions
    // must hold, so with the legacy channel gone, migration never runs.
    boolean transferWhiteList =
        notificationManager.getNotificationChannel(
                "SOUND_ALERT_SERVICE_NOTIFICATION_CHANNEL")
            != null
        && PreferenceManager.getDefaultSharedPreferences(this.appContext)
            .getBoolean(
                this.appContext.getString(R.string.user_set_alert_channel_enabled),
                this.appContext.getResources().getBoolean(2131034168));

    // The STATUS group is created before the two channels that set it as their group.
    if (!upgradingService) {
      this.notificationManager.createNotificationChannelGroup(
          new NotificationChannelGroup(
              "STATUS",
              this.appContext.getString(R.string.status_channel_group_title)));

      NotificationChannel lowBatteryNotificationChannel =
          new NotificationChannel(
              "SOUND_NOTIFICATIONS_LOW_BATTERY_CHANNEL",
              this.appContext.getString(R.string.sound_notifications_informational_low_battery),
              NotificationManager.IMPORTANCE_DEFAULT);
      // A null sound and an empty vibration pattern make the low-battery channel silent regardless
      // of its default importance.
      lowBatteryNotificationChannel.setSound(null /* sound */, null /* att */);
      lowBatteryNotificationChannel.setVibrationPattern(new long[0]);
      lowBatteryNotificationChannel.setGroup("STATUS");
      this.notificationManager.createNotificationChannel(lowBatteryNotificationChannel);

      NotificationChannel serviceNotificationChannel =
          new NotificationChannel(
              "SOUND_EVENT_SERVICE_NOTIFICATION_CHANNEL",
              this.appContext.getString(
                  R.string.sound_notifications_service_channel_title),
              NotificationManager.IMPORTANCE_LOW);
      serviceNotificationChannel.setSound(null /* sound */, null /* att */);
      serviceNotificationChannel.setVibrationPattern(new long[0]);
      serviceNotificationChannel.setGroup("STATUS");
      this.notificationManager.createNotificationChannel(serviceNotificationChannel);
      // The group must come before createChannels, which assigns each new channel to it.
      this.createChannelGroup();
      createChannels();
    } else if (transferWhiteList) {
      Context context = this.appContext;
      // Maps each built-in label name to a translated string, and that string is then used as the
      // preference key for the label's migrated on/off state.
      ImmutableMap soundLabelTranslatedNames = new ImmutableMap.Builder().put(SoundEventLabel.ALARM.name(),
              this.appContext.getString(R.string.visualization_sound_text_alarm)).put(SoundEventLabel.SIREN.name(),
              this.appContext.getString(R.string.visualization_sound_text_siren)).put(SoundEventLabel.BABY_CRY_OR_INFANT_CRY.name(),
              this.appContext.getString(R.string.visualization_sound_text_baby_crying)).put(SoundEventLabel.DOG.name(),
              this.appContext.getString(R.string.visualization_sound_text_dog)).put(SoundEventLabel.KNOCK.name(),
              this.appContext.getString(R.string.visualization_sound_text_knock)).put(SoundEventLabel.DOORBELL.name(),
              this.appContext.getString(R.string.visualization_sound_text_doorbell)).put(SoundEventLabel.BEEP_OR_BLEEP.name(),
              this.appContext.getString(R.string.visualization_sound_text_beep_bleep)).put(SoundEventLabel.TELEPHONE.name(),
              this.appContext.getString(R.string.visualization_sound_text_phone)).put(SoundEventLabel.WATER.name(),
              this.appContext.getString(R.string.visualization_sound_text_water)).buildOrThrow();
      // Takes a snapshot of the current event map's values, so edits below do not depend on later
      // changes to that map.
      List previousWhiteList = ImmutableList.copyOf(IntentFactory.getSoundEventMap().values());
      SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
      for (int index = 0; index < previousWhiteList.size(); index++) {
        SoundEventInfo info = (SoundEventInfo) previousWhiteList.get(index);
        // Only names that ChannelIds treats as sound labels and that have a non-empty translated
        // key are written; all others are left out of the preferences.
        if (ChannelIds.isSoundLabel(info.name)) {
          String preferenceKey = (String) soundLabelTranslatedNames.get(info.name);
          if (!TextUtils.isEmpty(preferenceKey)) {
            boolean enabled = false;
            // A label is marked enabled only if app notifications are on, its category group is
            // enabled (custom sounds skip this check) and its channel exists with importance above
            // 0. A blocked channel reports IMPORTANCE_NONE, which is 0.
            if (ChannelIds.areNotificationsEnabled(context)) {
              SoundCategory category = (SoundCategory) info.category;
              // Builds the group key from the ordinal and name; for example, a category with
              // ordinal 2 named N yields "2_N".
              String groupKey = category.ordinal() + "_" + category.name();
              if (category.equals(SoundCategory.CUSTOM_SOUNDS)
                  || ChannelIds.isChannelGroupEnabled(context, groupKey)) {
                String channelId =
                    category.equals(SoundCategory.CUSTOM_SOUNDS)
                        ? ChannelIds.CUSTOM_CHANNEL_ID
                        : info.name;
                NotificationChannel channel =
                    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                        .getNotificationChannel(channelId);
                enabled = channel != null && channel.getImportance() > 0;
              }
            }

            edit.putBoolean(preferenceKey, enabled);
          }
        }
      }
      // commit() writes synchronously, so the migrated values are on disk before the channels they
      // were read from are deleted below.
      edit.commit();

      // These calls pass the channel-id constants as group ids.
      this.notificationManager.deleteNotificationChannelGroup(ChannelIds.HIGH_PRIORITY_CHANNEL_ID);
      this.notificationManager.deleteNotificationChannelGroup(ChannelIds.EMERGENCY_CHANNEL_ID);
      this.notificationManager.deleteNotificationChannelGroup(ChannelIds.INFORMATIONAL_CHANNEL_ID);

      // Per-event channels named after labels passing FilterPredicate(5) are removed, along with
      // the SHOUT and CUSTOM_SOUNDS channels below.
      for (SoundEventInfo info :
          (Iterable<SoundEventInfo>) this.filterSoundEvents(new FilterPredicate(5))) {
        this.notificationManager.deleteNotificationChannel(info.name);
      }

      if (this.notificationManager.getNotificationChannel(
              SoundEventLabel.SHOUT.name())
              != null) {
        this.notificationManager.deleteNotificationChannel(
                SoundEventLabel.SHOUT.name());
      }

      this.notificationManager.deleteNotificationChannel(
              SoundCategory.CUSTOM_SOUNDS.name());

      // Deleting the legacy alert channel makes transferWhiteList false on any later call, so this
      // migration runs only once.
      this.notificationManager.deleteNotificationChannel(
              "SOUND_ALERT_SERVICE_NOTIFICATION_CHANNEL");

      this.createChannelGroup();

      createChannels();
    }

    // Runs after every branch: the stored flag is reset to false, so a repeated call cannot
    // trigger migration again through the preference.
    Context context = this.appContext;
    PreferenceManager.getDefaultSharedPreferences(context)
        .edit()
        .putBoolean(context.getString(R.string.user_set_alert_channel_enabled), false)
        .commit();
  }

  /**
   * Reposts under the bundle's original id with snooze and report actions and no timeout,
   * replacing the existing notification. The bundle must be one returned by showSoundNotification.
   */
  public final void updateSoundNotification(Bundle bundle, SoundEventInfo soundEventInfo) {
    int notificationId = bundle.getInt("notification_id");
    Notification sNotification =
        buildSoundNotification(
            bundle,
            soundEventInfo,
            true,
            (LocalDateTime)
                bundle.getSerializable("sound_notification_triggered_time"),
            false);
    notificationManager.notify(notificationId, sNotification);
  }

  /**
   * Returns true for any filter other than INTERRUPTION_FILTER_ALL, including the priority-only,
   * alarms-only, none and unknown values.
   */
  public final boolean isInterruptionFiltered() {
    return notificationManager.getCurrentInterruptionFilter()
        != NotificationManager.INTERRUPTION_FILTER_ALL;
  }

  /**
   * Clears before copying, so labels missing from the new map disappear. The cast throws
   * ClassCastException if the observed value is not an ImmutableMap.
   */
  @Override
  public final void onChanged(Object t) {
    eventLabels.clear();
    eventLabels.putAll((ImmutableMap) t);
  }
}
