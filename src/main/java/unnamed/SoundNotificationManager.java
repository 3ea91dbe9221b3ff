/*
 * Posts and maintains sound-event notifications and their channels. Construction keeps the
 * application context, fills prefKeys from SoundEventRegistry and runs refreshChannels. On first
 * use, refreshChannels creates the status and sound channels. When
 * SOUND_ALERT_SERVICE_NOTIFICATION_CHANNEL exists and a stored flag is set, it instead copies
 * per-sound enabled states into shared preferences and then replaces those channels.
 * showSoundNotification posts each event under a fresh id plus a group summary, and returns the
 * bundle that updateNotification needs to repost it. prefKeys feeds the sound-event queries and is
 * replaced whenever onChanged receives a new map.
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

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import androidx.lifecycle.Observer;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class SoundNotificationManager implements Observer {

    /**
     * Ids start at 1006, above the fixed ids used here: 1002 for the summary, 1003 for the service
     * notification, and 1004 and 1005 in cancelNotifications. Being static and atomic, the counter
     * hands every instance and thread distinct ids.
     */
    private static final AtomicInteger nextNotificationId = new AtomicInteger(1006);
    /**
     * Used as the timeout of a freshly posted sound notification and as the base of getTimeout.
     */
    static final Duration snoozeTimeout = RecentSoundEventsViewModel.RETENTION_PERIOD;
    public final Context context;
    public final NotificationManager notificationManager;

    /**
     * Filled in the constructor and wholly replaced in onChanged; filterSoundEvents works on its
     * distinct values.
     */
    private final Map prefKeys = new HashMap<>();

    public SoundNotificationManager(Context context) {
        // Keeps the application context, which outlives any activity or service context passed in.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Keys and values come from SoundEventMapper 19 and 20 applied to each registry entry;
        // toImmutableMap throws IllegalArgumentException if two entries yield the same key.
        prefKeys.putAll((Map) SoundEventRegistry.getSoundEventMap().entrySet().stream().collect(ImmutableMap.toImmutableMap(new SoundEventMapper(19), new SoundEventMapper(20))));
        // Runs on every construction; refreshChannels itself decides whether anything needs
        // creating or replacing.
        refreshChannels();
    }

    /**
     * Static, so callers without an instance can clear ids 1004 and 1005.
     */
    public static void cancelNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1004);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1005);
    }

    private Notification buildNotification(Bundle bundleExtras, EventInfo event, boolean showNotification, LocalDateTime localDateTime, boolean sendNewInProgressEachTime) {
        Bundle feedbackNoteBundle = new Bundle();
        // The feedback action gets its own bundle. It holds only the source name and, when
        // present, the recording id, not the full event extras.
        feedbackNoteBundle.putString("feedback_from", AppUtils.getSettingsSourceName(3));
        if (bundleExtras.containsKey("recording_sound_event_id")) {
            String soundEventId = bundleExtras.getString("recording_sound_event_id");
            feedbackNoteBundle.putString("recording_sound_event_id", soundEventId);
        }
        // This mutates the caller's bundle, so the bundle returned by showSoundNotification also
        // carries the "from" entry. The entry is added before the bundle is handed to the content
        // and snooze intents.
        bundleExtras.putString("from", AppUtils.getEntryPointName(3));
        // Uses the stored trigger time, or the current time if the bundle has none.
        long soundEventTriggerTime = getTriggeredTime(bundleExtras);
        Context context = this.context;
        SoundCategory2 category = event.category;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NotificationUtils.categoryKey(category));
        PendingIntent contentIntent = AppUtils.createMainPendingIntent(context, bundleExtras);
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setContentTitle(getLabel(event));
        notificationBuilder.setContentText(context.getString(2131952063));
        notificationBuilder.setSmallIcon(2131232165);
        notificationBuilder.setLargeIcon(getSoundIconBitmap(category));
        // 1 is PRIORITY_HIGH, given only to the EMERGENCY category; every other category stays at
        // default priority.
        notificationBuilder.setPriority(category == SoundCategory.EMERGENCY ? 1 : 0);
        notificationBuilder.setDeleteIntent(AppUtils.createNotificationPendingIntent(context, "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_dismiss_sound_event_notification", null));
        notificationBuilder.setColor(context.getColor(2131099820));
        notificationBuilder.setShowWhen(false);
        // With onlyAlertOnce, reposting under the same id, as updateNotification does, does not
        // alert again.
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setWhen(soundEventTriggerTime);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // The group key joins the trigger time with the category key; showSoundNotification gives
        // its summary the same key, so this child falls under it.
        notificationBuilder.setGroup(AppUtils.formatSortableKey(localDateTime, NotificationUtils.categoryKey(category)));
        // The snooze and feedback actions are added only when showNotification is true; the snooze
        // action carries the full event extras.
        if (showNotification) {
            String notificationAction1Text = context.getString(2131952015); // snooze action label
            PendingIntent notificationAction1PendingIntent = AppUtils.createNotificationPendingIntent(context, "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_entry_click", bundleExtras);
            Bundle bundle = new Bundle();
            notificationBuilder.addAction(new NotificationCompat.Action.Builder((IconCompat) null, notificationAction1Text, notificationAction1PendingIntent).addExtras(bundle).build());
            String notificationAction2Text = context.getString(2131952014);
            PendingIntent notificationAction2PendingIntent = AppUtils.createFeedbackPendingIntent(context, feedbackNoteBundle);
            Bundle bundle2 = new Bundle();
            notificationBuilder.addAction(new NotificationCompat.Action.Builder((IconCompat) null, notificationAction2Text, notificationAction2PendingIntent).addExtras(bundle2).build());
        }
        // Only the post from showSoundNotification sets a timeout; updateNotification passes
        // false, so a reposted notification carries none.
        if (sendNewInProgressEachTime) {
            notificationBuilder.setTimeoutAfter(snoozeTimeout.toMillis());
        }
        return notificationBuilder.build();
    }

    private Bitmap getSoundIconBitmap(SoundCategory2 soundCategory2) {
        Drawable nativeSoundIcon;
        // Ordinals 0 and 1 each have their own icon, 2 and 3 share one, and any other ordinal
        // throws; the cast assumes a SoundCategory.
        int ordinal = ((SoundCategory) soundCategory2).ordinal();
        if (ordinal == 0) {
            nativeSoundIcon = this.context.getDrawable(2131232164);
        } else if (ordinal == 1) {
            nativeSoundIcon = this.context.getDrawable(2131232167);
        } else if (ordinal == 2 || ordinal == 3) {
            nativeSoundIcon = this.context.getDrawable(2131232166);
        } else {
            throw new RuntimeException(null, null);
        }
        // The drawable is rendered at its intrinsic size into a new ARGB_8888 bitmap; createBitmap
        // throws if that width or height is not positive.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(nativeSoundIcon.getIntrinsicWidth(), nativeSoundIcon.getIntrinsicHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        nativeSoundIcon.setBounds(0, 0, nativeSoundIcon.getIntrinsicWidth(), nativeSoundIcon.getIntrinsicHeight());
        nativeSoundIcon.draw(canvas);
        return bitmap;
    }

    private ImmutableList filterSoundEvents(Predicate predicate) {
        // distinct drops repeated values, as several keys may map to the same event; the returned
        // list is immutable.
        return (ImmutableList) prefKeys.values().stream().distinct().filter(predicate).collect(ImmutableList.toImmutableList());
    }

    /**
     * Creates four channels in the SOUNDS_DETECTED group: importance 4 (high) for emergency and 3
     * (default) for the rest. Both callers in refreshChannels create that group first.
     */
    private void createChannels() {
        Context context = this.context;
        NotificationChannel notificationChannel = new NotificationChannel(NotificationUtils.EMERGENCY_KEY, context.getString(2131952026), 4);
        notificationChannel.setGroup("SOUNDS_DETECTED");
        NotificationManager notificationManager = this.notificationManager;
        notificationManager.createNotificationChannel(notificationChannel);
        NotificationChannel notificationChannel2 = new NotificationChannel(NotificationUtils.PRIORITY_KEY, context.getString(2131952028), 3);
        notificationChannel2.setGroup("SOUNDS_DETECTED");
        notificationManager.createNotificationChannel(notificationChannel2);
        NotificationChannel notificationChannel3 = new NotificationChannel(NotificationUtils.APPLIANCES_KEY, context.getString(2131952027), 3);
        notificationChannel3.setGroup("SOUNDS_DETECTED");
        notificationManager.createNotificationChannel(notificationChannel3);
        NotificationChannel notificationChannel4 = new NotificationChannel(NotificationUtils.CUSTOM_SOUNDS_KEY, context.getString(2131952025), 3);
        notificationChannel4.setGroup("SOUNDS_DETECTED");
        notificationManager.createNotificationChannel(notificationChannel4);
    }

    private void createChannelGroup() {
        NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup("SOUNDS_DETECTED", this.context.getString(2131952030));
        this.notificationManager.createNotificationChannelGroup(notificationChannelGroup);
    }

    public long getActiveCount() {
        // Counts only the active notifications that SwitchPredicate(5) accepts.
        return Arrays.stream(this.notificationManager.getActiveNotifications()).filter(new SwitchPredicate(5)).count();
    }

    public String getLabel(EventInfo eventInfo) {
        // Custom sounds show their stored name; other events resolve their label resource.
        if (((SoundCategory2) eventInfo.category).equals(SoundCategory.CUSTOM_SOUNDS)) {
            return eventInfo.name;
        }
        return this.context.getString(eventInfo.labelResId);
    }

    public List getSoundEvents() {
        return filterSoundEvents(new SwitchPredicate(9));
    }

    public List getSortedSoundEvents() {
        // Keeps events whose preference is enabled, orders them by the key from
        // SoundEventMapper(17), then maps each through SoundEventTransform into an immutable list.
        return (List) getSoundEvents().stream().filter(event -> NotificationUtils.isPreferenceEnabledFor(this.context, (EventInfo) event)).sorted(Comparator.comparing(new SoundEventMapper(17))).map(new SoundEventTransform(this, 6)).collect(ImmutableList.toImmutableList());
    }

    public void cancelServiceNotification() {
        this.notificationManager.cancel(1003);
    }

    public void cancelNotification(int i) {
        this.notificationManager.cancel(i);
    }

    public void refreshChannels() {
        Context context = this.context;
        NotificationManager notificationManager = this.notificationManager;
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel("SOUND_EVENT_SERVICE_NOTIFICATION_CHANNEL");
        // z is true when either the service channel or SOUND_ALERT_SERVICE_NOTIFICATION_CHANNEL
        // exists, meaning channels were set up before.
        boolean z = notificationChannel != null || (notificationManager.getNotificationChannel("SOUND_ALERT_SERVICE_NOTIFICATION_CHANNEL") != null);
        int i = 0;
        // z2 selects the replacement path. It is true only when
        // SOUND_ALERT_SERVICE_NOTIFICATION_CHANNEL exists and the stored flag is true; the flag
        // defaults to a resource boolean.
        boolean z2 = notificationManager.getNotificationChannel("SOUND_ALERT_SERVICE_NOTIFICATION_CHANNEL") != null
        && AppPreferences.getSharedPreferences(context).getBoolean(context.getString(2131952887), context.getResources().getBoolean(2131034169));
        // First setup creates a STATUS group holding a silent, vibration-free low-battery channel
        // (importance 3) and a service channel (importance 2). It then creates the sound group and
        // its channels.
        if (!z) {
            NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup("STATUS", context.getString(2131952029));
            notificationManager.createNotificationChannelGroup(notificationChannelGroup);
            NotificationChannel notificationChannel2 = new NotificationChannel("SOUND_NOTIFICATIONS_LOW_BATTERY_CHANNEL", context.getString(2131952023), 3);
            notificationChannel2.setSound(null, null);
            notificationChannel2.setVibrationPattern(new long[0]);
            notificationChannel2.setGroup("STATUS");
            notificationManager.createNotificationChannel(notificationChannel2);
            NotificationChannel notificationChannel3 = new NotificationChannel("SOUND_EVENT_SERVICE_NOTIFICATION_CHANNEL", context.getString(2131952024), 2);
            notificationChannel3.setSound(null, null);
            notificationChannel3.setVibrationPattern(new long[0]);
            notificationChannel3.setGroup("STATUS");
            notificationManager.createNotificationChannel(notificationChannel3);
            createChannelGroup();
            createChannels();
        } else if (z2) {
            // Maps nine label names to the preference keys that hold each sound's enabled state;
            // the expected size of 4 is only a capacity hint.
            ImmutableMap.Builder entryHandler = ImmutableMap.builderWithExpectedSize(4);
            entryHandler.put(SoundEventLabel.ALARM.name(), context.getString(2131952831));
            entryHandler.put(SoundEventLabel.SIREN.name(), context.getString(2131952838));
            entryHandler.put(SoundEventLabel.BABY_CRY_OR_INFANT_CRY.name(), context.getString(2131952832));
            entryHandler.put(SoundEventLabel.DOG.name(), context.getString(2131952834));
            entryHandler.put(SoundEventLabel.KNOCK.name(), context.getString(2131952836));
            entryHandler.put(SoundEventLabel.DOORBELL.name(), context.getString(2131952835));
            entryHandler.put(SoundEventLabel.BEEP_OR_BLEEP.name(), context.getString(2131952833));
            entryHandler.put(SoundEventLabel.TELEPHONE.name(), context.getString(2131952837));
            entryHandler.put(SoundEventLabel.WATER.name(), context.getString(2131952839));
            ImmutableMap immutableMap = entryHandler.buildOrThrow();
            List soundEvents = ImmutableList.copyOf(SoundEventRegistry.getSoundEventMap().values());
            SharedPreferences.Editor edit = AppPreferences.getSharedPreferences(context).edit();
            int size = soundEvents.size();
            // For each registered event with a known channel name and a preference key, the stored
            // flag becomes true only when three checks pass. Notifications must be enabled. The
            // category's group must be enabled, a check custom sounds skip. The event's channel,
            // or the shared custom-sounds channel, must exist with importance above 0. Example:
            // DOG in an enabled group whose channel has importance 3 stores true; a blocked
            // channel (importance 0) stores false.
            for (int i2 = i; i2 < size; i2++) {
                EventInfo eventInfo = (EventInfo) soundEvents.get(i2);
                String str = eventInfo.name;
                boolean isKnownChannel = NotificationUtils.isKnownChannel(str);
                if (isKnownChannel) {
                    String str2 = (String) immutableMap.get(str);
                    if (!TextUtils.isEmpty(str2)) {
                        if (NotificationUtils.areNotificationsEnabled2(context)) {
                            SoundCategory soundCategory = (SoundCategory) eventInfo.category;
                            StringBuilder sb = new StringBuilder();
                            // The group id checked is the ordinal, an underscore and the
                            // constant's name; ordinal 2 gives "2_" followed by that constant's
                            // name.
                            sb.append(soundCategory.ordinal());
                            sb.append("_");
                            sb.append(soundCategory.name());
                            String sb2 = sb.toString();
                            if (soundCategory.equals(SoundCategory.CUSTOM_SOUNDS) || NotificationUtils.isChannelGroupEnabled(context, sb2)) {
                                boolean equals = soundCategory.equals(SoundCategory.CUSTOM_SOUNDS);
                                if (equals) {
                                    str = NotificationUtils.CUSTOM_SOUNDS_KEY;
                                }
                                NotificationChannel notificationChannel4 = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(str);
                                if (notificationChannel4 != null && notificationChannel4.getImportance() > 0) {
                                    i = 1;
                                } else {
                                    i = 0;
                                }
                            } else {
                                i = 0;
                            }
                        } else {
                            i = 0;
                        }
                        // i is set on every path above, so no value carries over from the previous
                        // event.
                        edit.putBoolean(str2, i == 1);
                    }
                }
            }
            // commit writes synchronously, so the copied states are stored before the channels
            // they were read from are deleted.
            edit.commit();
            // Removes the groups keyed by the category keys, each channel named after an event,
            // SHOUT's channel if present, the CUSTOM_SOUNDS channel and
            // SOUND_ALERT_SERVICE_NOTIFICATION_CHANNEL. The new group and channels are created
            // afterwards.
            notificationManager.deleteNotificationChannelGroup(NotificationUtils.EMERGENCY_KEY);
            notificationManager.deleteNotificationChannelGroup(NotificationUtils.PRIORITY_KEY);
            notificationManager.deleteNotificationChannelGroup(NotificationUtils.APPLIANCES_KEY);
            // Deletes the channel named after each event that SwitchPredicate(6) selects.
            Iterator it = filterSoundEvents(new SwitchPredicate(6)).iterator();
            while (it.hasNext()) {
                notificationManager.deleteNotificationChannel(((EventInfo) it.next()).name);
            }
            SoundEventLabel soundEventLabel = SoundEventLabel.SHOUT;
            if (notificationManager.getNotificationChannel(soundEventLabel.name()) != null) {
                notificationManager.deleteNotificationChannel(soundEventLabel.name());
            }
            notificationManager.deleteNotificationChannel(SoundCategory.CUSTOM_SOUNDS.name());
            notificationManager.deleteNotificationChannel("SOUND_ALERT_SERVICE_NOTIFICATION_CHANNEL");
            createChannelGroup();
            createChannels();
        }
        // The flag is cleared on every call, whichever branch ran, so a later call replaces
        // channels only if the flag is set true again.
        AppPreferences.getSharedPreferences(context).edit().putBoolean(context.getString(2131952887), false).commit();
    }

    public void updateNotification(Bundle bundle, EventInfo eventInfo) {
        // The bundle must be one returned by showSoundNotification; a missing id reads as 0.
        int notificationId = bundle.getInt("notification_id");
        // Reposts with actions and without a timeout; the trigger time from the bundle keeps the
        // same group key and when-time.
        Notification notification = buildNotification(bundle, eventInfo, true, (LocalDateTime) bundle.getSerializable("sound_notification_triggered_time"), false);
        notificationManager.notify(notificationId, notification);
    }

    @Override // TtsStateListener
    public void onChanged(Object obj) {
        // The new map replaces the contents of prefKeys in place; a value that is not an
        // ImmutableMap throws ClassCastException.
        ImmutableMap immutableMap = (ImmutableMap) obj;
        Map map = prefKeys;
        map.clear();
        map.putAll(immutableMap);
    }
    
    
    /**
     * What is left of a sound notification's timeout (the retention period from its trigger time),
     * for a notification posted again in its place.
     */
    public static long getTimeout(Bundle bundle) {
        // Example: with a retention period of R ms and a trigger time 10 minutes ago, this returns
        // R minus 600000; once the notification is older than R, the result is negative.
        return snoozeTimeout.toMillis() - (Instant.now().toEpochMilli() - getTriggeredTime(bundle));
    }

    public static long getTriggeredTime(Bundle bundle) {
        LocalDateTime localDateTime = (LocalDateTime) bundle.getSerializable("sound_notification_triggered_time");
        if (localDateTime != null) {
            // The stored LocalDateTime has no zone, so it is read in the current default zone; a
            // zone change since triggering shifts the result.
            return localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
        return Instant.now().toEpochMilli();
    }

    /**
     * Builds but does not post a silent, auto-cancelling notice on the service channel. Its one
     * action opens the main screen with sound_detection_enabled_on_start set.
     */
    public static Notification buildServiceNotification(Context context, String title, String body) {
        Bundle extras = new Bundle();
        extras.putBoolean("sound_detection_enabled_on_start", true);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "SOUND_EVENT_SERVICE_NOTIFICATION_CHANNEL");
        notificationBuilder.setSmallIcon(2131232165);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setPriority(1);
        notificationBuilder.setAutoCancel(true);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setColor(context.getColor(2131099820));
        notificationBuilder.setSilent(true);
        notificationBuilder.setVibrate(new long[]{0});
        String string = context.getString(2131952019);
        PendingIntent createMainPendingIntent = AppUtils.createMainPendingIntent(context, extras);
        Bundle extras2 = new Bundle();
        notificationBuilder.addAction(new NotificationCompat.Action.Builder((IconCompat) null, string, createMainPendingIntent).addExtras(extras2).build());
        return notificationBuilder.build();
    }

    public boolean isDndOn() {
        // Any filter other than INTERRUPTION_FILTER_ALL, including INTERRUPTION_FILTER_UNKNOWN,
        // counts as do-not-disturb.
        return this.notificationManager.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_ALL;
    }

    public Bundle showSoundNotification(EventInfo eventInfo, boolean showNotification) {
        // The id is taken before any eviction, so ids keep rising even when an older notification
        // is cancelled.
        int andIncrement = nextNotificationId.getAndIncrement();
        StatusBarNotification[] activeNotifications = this.notificationManager.getActiveNotifications();
        // With 22 or more active notifications, the one accepted by SwitchPredicate(7) with the
        // smallest NotificationIdFunction key is cancelled; if none is accepted, get throws
        // NoSuchElementException.
        if (activeNotifications.length >= 22) {
            this.notificationManager.cancel(((StatusBarNotification) Arrays.stream(activeNotifications).filter(new SwitchPredicate(7)).sorted(Comparator.comparingLong(new NotificationIdFunction())).findFirst().get()).getId());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("notification_id", andIncrement);
        bundle.putString("sound_event_label_id", eventInfo.labelId);
        SoundCategory2 category = eventInfo.category;
        // All custom sounds share the name CUSTOM_SOUNDS in the bundle, while other events keep
        // their own name.
        bundle.putString("sound_event_name", category.equals(SoundCategory.CUSTOM_SOUNDS) ? SoundCategory.CUSTOM_SOUNDS.name() : eventInfo.name);
        // One timestamp feeds both the bundle and the group key, so the child and its summary
        // share a group and updateNotification rebuilds the same key.
        LocalDateTime localDateTime = Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime();
        bundle.putSerializable("sound_notification_triggered_time", localDateTime);
        this.notificationManager.notify(andIncrement, buildNotification(bundle, eventInfo, showNotification, localDateTime, true));
        Context context = this.context;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NotificationUtils.categoryKey(category));
        notificationBuilder.setContentTitle(getLabel(eventInfo));
        notificationBuilder.setContentText(context.getString(2131952063));
        notificationBuilder.setSmallIcon(2131232165);
        notificationBuilder.setLargeIcon(getSoundIconBitmap(category));
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationBuilder.setGroup(AppUtils.formatSortableKey(localDateTime, NotificationUtils.categoryKey(category)));
        notificationBuilder.setGroupSummary(true);
        notificationBuilder.setColor(context.getColor(2131099820));
        // The summary always uses id 1002, so each new event replaces the previous summary and
        // moves it to the newest event's group key.
        this.notificationManager.notify(1002, notificationBuilder.build());
        // The returned bundle is the same object passed to buildNotification, so it already holds
        // the "from" entry.
        return bundle;
    }
    
}
