/*
 * Receives detected sound events for the foreground service and turns them into chips,
 * notifications, recordings and alerts. setItems drops a whole batch while the pause or mute
 * window is unexpired. Otherwise it splits the batch into type 4 snooze events and the others, and
 * filters the dndManager tracker's policy entries against the others to build candidates. All
 * candidates then pass three more tracker filters. Each triggered event updates or creates its
 * chip and notification and queues a recording task. Unless DND blocks its category's channel, the
 * event then gets notification, vibration and strobe alerts as settings allow, with the alert
 * types logged. setItemEnabled posts a snooze expiry task only for events that still have a chip.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class SoundEventHandler implements SoundEventListener {
    public final DolphinForegroundService service;

    public SoundEventHandler(final DolphinForegroundService service) {
        this.service = service;
    }

    public final void postSoundEvent(final String labelId, final Bundle pendingIntent, final EventInfo event) {
        // Posting to the service handler makes the TaskRunnable, kind 3, run on that handler's
        // thread later instead of on the caller's thread.
        this.service.handler.post(new TaskRunnable(this, pendingIntent, labelId, event, 3));
    }

    @Override
    public final void setItems(final List events) {
        // An unexpired pause from PlaybackConfigCallback or an unexpired mute from
        // ServiceBinder.setMuteUntil drops the batch; events are not queued for later.
        if (!DolphinForegroundService.isNotExpired(this.service.pausedUntil)) {
            final DolphinForegroundService dolphinForegroundService = this.service;
            if (!DolphinForegroundService.isNotExpired(dolphinForegroundService.mutedUntil)) {
                // Trigger time uses the elapsedRealtime boot clock, the same clock
                // PlaybackConfigCallback uses for the pause end, not wall time.
                final Instant triggerTimeInstant = Instant.ofEpochMilli(SystemClock.elapsedRealtime());

                final DolphinSoundEventTracker dolphinSoundEventTracker = dolphinForegroundService.dndManager;

                final List otherEvents = new ArrayList();
                final List snoozeEvents = new ArrayList();
                for (final ScribeSettingsMessage event : (List<ScribeSettingsMessage>) events) {
                    final int type = EventTypes.forNumber(event.version_);
                    // Only events of type 4 become snooze events; every other type, including 0,
                    // goes to otherEvents.
                    if (type == 0 || type != 4) {
                        otherEvents.add(event);
                        continue;
                    }
                    snoozeEvents.add(event);
                }

                // Any snooze event in the batch sets the tracker's pendingSnooze to this trigger
                // time, replacing an earlier value.
                if (!snoozeEvents.isEmpty()) {
                    dolphinSoundEventTracker.pendingSnooze = Optional.of(triggerTimeInstant);
                }

                final List candidates = new ArrayList();
                // Policy entries first pass the tracker and time filter (kind 1), then the filter
                // against the other events (kind 0), and are then mapped through EventMapper kind
                // 3 into candidates.
                candidates.addAll((Collection) ((ImmutableMap) dolphinSoundEventTracker.policies).entrySet().stream()
                        .filter(new EventFilter(dolphinSoundEventTracker, triggerTimeInstant, 1))
                        .filter(new EventFilter(otherEvents, triggerTimeInstant, 0))
                        .map(new EventMapper(otherEvents, 3))
                        .collect(Collectors.toList()));
                // Snooze events skip the policy step but still face the three filters below, after
                // the policy candidates.
                candidates.addAll(snoozeEvents);

                // The expected size of 4 only presizes the builder; more events are still
                // collected.
                final ImmutableList.Builder builder = ImmutableList.builderWithExpectedSize(4);
                candidates.stream()
                        .filter(new MatchPredicate(dolphinSoundEventTracker, 9))
                        .filter(new MatchPredicate(dolphinSoundEventTracker, 10))
                        .filter(new EventFilter(dolphinSoundEventTracker, triggerTimeInstant, 2))
                        .forEach(new CollectConsumer(builder, 5));
                final ImmutableList triggeredEvents = builder.build();
                // The header line is logged once per non-empty batch, and each event's name
                // follows on its own line.
                if (!triggeredEvents.isEmpty()) {
                    final GoogleLogger.Api logBuilder = (GoogleLogger.Api) ((GoogleLogger.Api) DolphinForegroundService.logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/service/DolphinForegroundService$1", "onSoundEventsDetected", 132, "DolphinForegroundService.java");
                    logBuilder.log("Triggered notification: ");
                }

                // Events are handled in the order the filters kept them, each getting its own
                // chip, notification, recording task and alert decision.
                for (int size = ((ImmutableList) triggeredEvents).size(), i2 = 0; i2 < size; ++i2) {
                    final ScribeSettingsMessage detectedEvent = (ScribeSettingsMessage) triggeredEvents.get(i2);
                    // Optional.get throws NoSuchElementException if the event's address has no
                    // label info in the current dndSoundTracker map.
                    final Optional eventInfo = DolphinUtils.findLabelInfo(((ImmutableMap) this.service.dndSoundTracker.getValue()).values(), detectedEvent.address_);
                    final EventInfo eventInfo2 = (EventInfo) eventInfo.get();
                    final SoundCategory category = (SoundCategory) eventInfo2.category;
                    String s;
                    // Custom sounds use their stored name and mid; built-in categories use the
                    // string resource and the sound class's mid.
                    if (category.equals(SoundCategory.CUSTOM_SOUNDS)) {
                        s = eventInfo2.customName;
                    }
                    else {
                        s = this.service.getString(eventInfo2.nameRes);
                    }

                    String mid;
                    if (category.equals(SoundCategory.CUSTOM_SOUNDS)) {
                        mid = eventInfo2.customMid;
                    }
                    else {
                        mid = eventInfo2.soundClass.mid;
                    }

                    final GoogleLogger.Api logBuilder = (GoogleLogger.Api) ((GoogleLogger.Api) DolphinForegroundService.logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/service/DolphinForegroundService$1", "onSoundEventsDetected", 147, "DolphinForegroundService.java");
                    logBuilder.log("  %s", s);

                    // A name already in pendingRequests reuses its stored Bundle to update the
                    // chip and notification, and queues a kind 15 recording task instead of
                    // creating new ones.
                    if (((Map) dolphinForegroundService.pendingRequests).containsKey(detectedEvent.name_)) {
                        dolphinForegroundService.viewModel.updateSoundChip(category, s, detectedEvent.name_, mid);
                        final Bundle bundle = (Bundle) ((Map) dolphinForegroundService.pendingRequests).get(detectedEvent.name_);
                        dolphinForegroundService.soundNotificationManager.updateNotification(bundle, eventInfo2);

                        final RecordingSaver dolphinRecordingSaver2 = dolphinForegroundService.detectionRecorder;
                        final TaskRunnable taskRunnable2 = new TaskRunnable(this, detectedEvent, bundle, eventInfo2, 0);
                        // Recording work goes to the saver's single-thread executor, so it runs
                        // off the calling thread and one task at a time.
                        dolphinRecordingSaver2.executor.submit(new SubmittedTask((Object) dolphinRecordingSaver2, (Object) detectedEvent, (Object) taskRunnable2, 15, (char[]) null));
                    } else {
                        final String c = detectedEvent.name_;
                        // The chip starts at the current wall-clock time, passed through the
                        // system time zone, and ends DEFAULT_DURATION later.
                        final Instant instant2 = Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime().atZone(ZoneId.systemDefault()).toInstant();
                        dolphinForegroundService.viewModel.addSoundChip(category, s, c, mid, instant2, instant2.plus(SoundChipViewModel.DEFAULT_DURATION));
                        // The timeline's entry: the name, the event id and the sound's label id.
                        dolphinForegroundService.timelineViewModel.recordInNextSlot(EventKind.SOUND, s, c, mid);

                        // The Bundle is stored under the event name, so a later detection of the
                        // same name takes the update path; a kind 14 recording task follows.
                        final Bundle bundle = dolphinForegroundService.soundNotificationManager.showSoundNotification(eventInfo2, true);
                        ((Map) dolphinForegroundService.pendingRequests).put(detectedEvent.name_, bundle);

                        final RecordingSaver dolphinRecordingSaver3 = dolphinForegroundService.detectionRecorder;
                        final TaskRunnable taskRunnable3 = new TaskRunnable(this, detectedEvent, bundle, eventInfo2, 2);
                        dolphinRecordingSaver3.executor.submit(new SubmittedTask((Object) dolphinRecordingSaver3, (Object) detectedEvent, (Object) taskRunnable3, 14, (char[]) null));
                    }

                    // With DND on and a category channel that cannot bypass it, no alert is given
                    // and the event is logged with SKIPPED_BY_DND only.
                    if (dolphinForegroundService.soundNotificationManager.isDndOn()
                            && !dolphinForegroundService.soundNotificationManager.notificationManager.getNotificationChannel(NotificationUtils.categoryKey(category)).canBypassDnd()) {
                        // Custom sounds are logged with the CUSTOM_SOUNDS name in both places;
                        // other sounds log their sound class name.
                        UsageTracker.getInstance().logFilterList(category.name(), category.equals(SoundCategory.CUSTOM_SOUNDS) ? SoundCategory.CUSTOM_SOUNDS.name() : eventInfo2.soundClass.name(), ImmutableList.of(AlertType.SKIPPED_BY_DND));
                    }
                    else {
                        final List alerts = new ArrayList();
                        final Context applicationContext = this.service.getApplicationContext();
                        // This only decides whether NOTIFICATION is logged, since the notification
                        // was already posted or updated above; it needs notifications on, the
                        // SOUNDS_DETECTED group on, and channel importance above 0
                        // (IMPORTANCE_NONE).
                        if (NotificationUtils.areNotificationsEnabled2(applicationContext) && NotificationUtils.isChannelGroupEnabled(applicationContext, "SOUNDS_DETECTED")) {
                            if (((NotificationManager) applicationContext.getSystemService("notification")).getNotificationChannel(NotificationUtils.categoryKey(category)).getImportance() > 0) {
                                alerts.add(AlertType.NOTIFICATION);
                            }
                        }

                        boolean isPreference = false;
                        final Context applicationContext2 = this.service.getApplicationContext();
                        // The category ordinal picks the vibration setting, and any ordinal above
                        // 3 throws RuntimeException, so a new category needs a case here and in
                        // the strobe switch below.
                        switch (category.ordinal()) {
                            case 0:
                                isPreference = NotificationUtils.isPreferenceSixEnabled(applicationContext2);
                                break;
                            case 1:
                                isPreference = NotificationUtils.isPreferenceEightEnabled(applicationContext2);
                                break;
                            case 2:
                                isPreference = NotificationUtils.isPreferenceSevenEnabled(applicationContext2);
                                break;
                            case 3:
                                isPreference = NotificationUtils.isPreferenceOneEnabled(applicationContext2);
                                break;
                            default:
                                throw new RuntimeException(null, null);
                        }

                        if (isPreference) {
                            // The device vibrates before VIBRATION is added to the logged alerts.
                            this.service.vibrationHelper.vibrateWithSettings();
                            alerts.add(AlertType.VIBRATION);
                        }

                        boolean isPreference2 = false;
                        final Context applicationContext3 = this.service.getApplicationContext();
                        switch (category.ordinal()) {
                            case 0:
                                isPreference2 = NotificationUtils.isPreferenceTwoEnabled(applicationContext3);
                                break;
                            case 1:
                                isPreference2 = NotificationUtils.isPreferenceFourEnabled(applicationContext3);
                                break;
                            case 2:
                                isPreference2 = NotificationUtils.isPreferenceThreeEnabled(applicationContext3);
                                break;
                            case 3:
                                isPreference2 = NotificationUtils.isPreferenceFiveEnabled(applicationContext3);
                                break;
                            default:
                                throw new RuntimeException(null, null);
                        }

                        if (isPreference2) {
                            // Flashes for SHORT_DELAY, then adds STROBE_LIGHT to the alerts.
                            this.service.agsaRegistry.flash(DolphinForegroundService.SHORT_DELAY);
                            alerts.add(AlertType.STROBE_LIGHT);
                        }

                        // The alert list is logged even when empty, with nothing vibrated, flashed
                        // or counted as a notification.
                        UsageTracker.getInstance().logFilterList(category.name(), category.equals(SoundCategory.CUSTOM_SOUNDS) ? SoundCategory.CUSTOM_SOUNDS.name() : eventInfo2.soundClass.name(), alerts);
                    }
                }
            }
        }
    }

    @Override
    public final void setItemEnabled(final String s, final boolean b) {

        // Calls with false do nothing.
        if (!b) {
            return;
        }

        final DolphinForegroundService dolphinForegroundService = this.service;
        // An id with no matching chip (MatchPredicate kind 8) is treated as snoozed and only
        // logged; otherwise a SnoozeExpiryTask, kind 6, is posted to the service handler.
        if (((List) dolphinForegroundService.viewModel.chips.getValue()).stream().noneMatch(new MatchPredicate(s, 8))) {
            final GoogleLogger.Api logBuilder = (GoogleLogger.Api) ((GoogleLogger.Api) DolphinForegroundService.logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/service/DolphinForegroundService$1", "onSoundEventRecorded", 218, "DolphinForegroundService.java");
            logBuilder.log("Skip recording of a snoozed sound event.");
        }
        else {
            final Handler handler = this.service.handler;
            handler.post(new SnoozeExpiryTask(this, s, 6));
        }
    }

    @Override
    public final String getText() {
        // Returns a fixed thresholds asset file name as this listener's text.
        return "dolphin_sound_event_detection_960ms_thresholds.binarypb";
    }
}
