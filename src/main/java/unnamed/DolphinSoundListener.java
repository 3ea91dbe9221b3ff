/*
 * Turns each batch of detected sound events into user alerts for a DolphinForegroundService.
 * onTranscriptsUpdated does nothing while the service is snoozed or paused. Otherwise it splits
 * the batch, merges it with events held in the service's DolphinSoundEventPolicy and filters what
 * should fire. For each event that passes, it updates or creates a sound chip and a notification,
 * hands the event to the recording saver's executor, then vibrates, flashes and logs the alert
 * types unless Do Not Disturb blocks the category. onTextChanged and postNotificationUpdate move
 * follow-up work onto the service's handler, and all shared state lives in the service object.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class DolphinSoundListener implements DolphinCallback {
    public final DolphinForegroundService service;

    public DolphinSoundListener(DolphinForegroundService service) {
        this.service = service;
    }

    @Override
    public final String getLanguage() {
        // Returns a fixed thresholds resource file name rather than a language tag, the same value
        // on every call.
        return "dolphin_sound_event_detection_960ms_thresholds.binarypb";
    }

    @Override
    public final void onTranscriptsUpdated(List list) {
        DolphinForegroundService service = this.service;
        // A snoozed or paused service drops the whole batch: no policy state changes and no alerts
        // are produced.
        if (!DolphinForegroundService.isActive(service.snoozeState) && !DolphinForegroundService.isActive(service.pauseState)) {
            // The timestamp comes from elapsedRealtime, so it counts milliseconds since boot
            // rather than wall-clock time; this same now value is handed to every policy filter
            // and stored in pendingEvent.
            Instant now = Instant.ofEpochMilli(SystemClock.elapsedRealtime());
            DolphinSoundEventPolicy policy = this.service.soundEventPolicy;
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                AudioInputInfo detection = (AudioInputInfo) it.next();
                int ordinal = DetectionTypes.fromValue(detection.version);
                // Detections whose type value maps to 4 go to arrayList2 and become alert
                // candidates directly; every other type goes to arrayList and matters only through
                // the recent-event filtering below.
                if (ordinal == 0 || ordinal != 4) {
                    arrayList.add(detection);
                } else {
                    arrayList2.add(detection);
                }
            }
            if (!arrayList2.isEmpty()) {
                // Any type-4 detection in the batch stamps pendingEvent with this batch's time,
                // replacing the previous stamp.
                policy.pendingEvent = Optional.of(now);
            }
            // Combine the recent events still matching this batch with the new ones, then keep those that should alert
            ArrayList arrayList3 = new ArrayList();
            Stream stream = ((ImmutableMap) policy.recentEvents).entrySet().stream().filter(new SoundEventFilter(policy, now, 1));
            // Recent events pass the policy-and-time filter first, then a filter against this
            // batch's other detections, and are mapped through DispatchFunction before joining
            // arrayList3; with no other detections in the batch, that filter sees an empty list.
            arrayList3.addAll((Collection) stream.filter(new SoundEventFilter(arrayList, now, 0)).map(new DispatchFunction(arrayList, 2)).collect(Collectors.toList()));
            arrayList3.addAll(arrayList2);
            ImmutableList.Builder builder = new ImmutableList.Builder();
            // Each candidate must pass both policy predicates and then the time-based filter, in
            // that order; survivors are appended in arrayList3's order, and if none survive the
            // log and the loop below do nothing.
            arrayList3.stream().filter(new DispatchPredicate(policy, 5)).filter(new DispatchPredicate(policy, 6)).filter(new SoundEventFilter(policy, now, 2)).forEach(new SoundEventConsumer(builder, 3));
            ImmutableList triggeredEvents = builder.build();
            if (!triggeredEvents.isEmpty()) {
                GoogleLogger.Api logApi = (GoogleLogger.Api) ((GoogleLogger.Api) DolphinForegroundService.LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/service/DolphinForegroundService$1", "onSoundEventsDetected", 129, "DolphinForegroundService.java");
                logApi.log("Triggered notification: ");
            }
            int size = ((evb) triggeredEvents).c;
            for (int i = 0; i < size; i++) {
                AudioInputInfo event = (AudioInputInfo) triggeredEvents.get(i);
                // Looks up the configured sound whose key matches the event's address among the
                // service's current sound events.
                SoundEventInfo soundInfo = (SoundEventInfo) IntentFactory.findByKey(((ImmutableMap) this.service.soundEvents.getValue()).values(), event.audioInputAddress).get();
                SoundCategory category = (SoundCategory) soundInfo.category;
                SoundEventLabel soundLabel = soundInfo.soundLabel;
                // Custom sounds carry their own display name and id; built-in sounds take their
                // name from a string resource and their key from the label.
                String soundName = category.equals(SoundCategory.CUSTOM_SOUNDS) ? soundInfo.customName : this.service.getString(soundInfo.nameResId);
                String soundKey = category.equals(SoundCategory.CUSTOM_SOUNDS) ? soundInfo.customId : soundLabel.labelKey;
                GoogleLogger.Api logApi = (GoogleLogger.Api) ((GoogleLogger.Api) DolphinForegroundService.LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/service/DolphinForegroundService$1", "onSoundEventsDetected", 144, "DolphinForegroundService.java");
                logApi.log("  %s", (Object) soundName);
                // activeNotifications is keyed by input name, so a repeat of a sound already shown
                // refreshes its chip and notification bundle instead of adding a second one.
                if (this.service.activeNotifications.containsKey(event.audioInputName)) {
                    this.service.soundChipViewModel.updateSoundChip(category, soundName, event.audioInputName, soundKey);
                    DolphinForegroundService service2 = this.service;
                    Bundle bundle = (Bundle) service2.activeNotifications.get(event.audioInputName);
                    this.service.notificationHelper.updateNotification(bundle, soundInfo);
                    DolphinRecordingSaver recordingSaver = this.service.recordingSaver;
                    DispatchRunnable callback = new DispatchRunnable(this, event, bundle, soundInfo, 12);
                    // The recording work is submitted to the saver's executor rather than run on
                    // this callback's thread, with a DispatchRunnable built from the same event,
                    // bundle and sound info passed along.
                    recordingSaver.executor.submit(new TaskRunnable((Object) recordingSaver, (Object) event, (Object) callback, 5, (byte[]) null));
                } else {
                    SoundChipViewModel soundChipViewModel = this.service.soundChipViewModel;
                    Instant start = Instant.now().atZone(ZoneId.systemDefault()).o().atZone(ZoneId.systemDefault()).toInstant();
                    soundChipViewModel.insertSoundEvent(category, soundName, event.audioInputName, soundKey, start, start.plus(SoundChipViewModel.TIMEOUT));
                    Bundle d = this.service.notificationHelper.createNotification(soundInfo, true);
                    // Storing the new bundle under the input name is what routes later detections
                    // of the same sound into the update branch above.
                    this.service.activeNotifications.put(event.audioInputName, d);
                    DolphinRecordingSaver recordingSaver2 = this.service.recordingSaver;
                    DispatchRunnable callback2 = new DispatchRunnable(this, event, d, soundInfo, 13);
                    recordingSaver2.executor.submit(new TaskRunnable((Object) recordingSaver2, (Object) event, (Object) callback2, 4, (byte[]) null));
                }
                // The chip and notification are handled before this check, so Do Not Disturb only
                // suppresses vibration and strobe; when it is on and the category's channel cannot
                // bypass it, only SKIPPED_BY_DND is logged.
                if (this.service.notificationHelper.isDndActive() && !this.service.notificationHelper.notificationManager.getNotificationChannel(NotificationPrefs.channelIdFor(category)).canBypassDnd()) {
                    UsageTracker.getInstance().logFilterList(category.name(), category.equals(SoundCategory.CUSTOM_SOUNDS) ? SoundCategory.CUSTOM_SOUNDS.name() : soundLabel.name(), ImmutableList.of(AlertType.SKIPPED_BY_DND));
                } else {
                    ArrayList arrayList4 = new ArrayList();
                    // NOTIFICATION is recorded only when app notifications are on, the
                    // SOUNDS_DETECTED type is enabled and the category's channel importance is
                    // above 0, which is Android's IMPORTANCE_NONE.
                    if (NotificationPrefs.areNotificationsEnabled(this.service.getApplicationContext()) && NotificationPrefs.isNotificationTypeEnabled(this.service.getApplicationContext(), "SOUNDS_DETECTED") && ((NotificationManager) this.service.getApplicationContext().getSystemService("notification")).getNotificationChannel(NotificationPrefs.channelIdFor(category)).getImportance() > 0) {
                        arrayList4.add(AlertType.NOTIFICATION);
                    }
                    Context applicationContext = this.service.getApplicationContext();
                    boolean shouldVibrate = false;
                    // Vibration is looked up per category ordinal 0 to 3; any other ordinal leaves
                    // shouldVibrate false.
                    switch (category.ordinal()) {
                        case 0:
                            shouldVibrate = NotificationPrefs.isFirstCategoryVibrationEnabled(applicationContext);
                            break;
                        case 1:
                            shouldVibrate = NotificationPrefs.isSecondCategoryVibrationEnabled(applicationContext);
                            break;
                        case 2:
                            shouldVibrate = NotificationPrefs.isThirdCategoryVibrationEnabled(applicationContext);
                            break;
                        case 3:
                            shouldVibrate = NotificationPrefs.isFourthCategoryVibrationEnabled(applicationContext);
                            break;
                    }
                    if (shouldVibrate) {
                        this.service.vibrator.vibrate();
                        arrayList4.add(AlertType.VIBRATION);
                    }
                    Context applicationContext2 = this.service.getApplicationContext();
                    boolean shouldFlash = false;
                    // The strobe setting follows the same per-ordinal lookup, with the same false
                    // default outside 0 to 3.
                    switch (category.ordinal()) {
                        case 0:
                            shouldFlash = NotificationPrefs.isFirstCategoryStrobeEnabled(applicationContext2);
                            break;
                        case 1:
                            shouldFlash = NotificationPrefs.isSecondCategoryStrobeEnabled(applicationContext2);
                            break;
                        case 2:
                            shouldFlash = NotificationPrefs.isThirdCategoryStrobeEnabled(applicationContext2);
                            break;
                        case 3:
                            shouldFlash = NotificationPrefs.isFourthCategoryStrobeEnabled(applicationContext2);
                            break;
                    }
                    if (shouldFlash) {
                        this.service.strobeLight.flash(DolphinForegroundService.STROBE_PATTERN);
                        arrayList4.add(AlertType.STROBE_LIGHT);
                    }
                    // Logs whichever alert types were collected, possibly none, under the category
                    // name and either the custom-sounds name or the label name.
                    UsageTracker.getInstance().logFilterList(category.name(), category.equals(SoundCategory.CUSTOM_SOUNDS) ? SoundCategory.CUSTOM_SOUNDS.name() : soundLabel.name(), arrayList4);
                }
            }
        }
    }

    @Override
    public final void onTextChanged(String s, boolean z) {
        // Only calls with z true do anything; all others return at once.
        if (!z) {
            return;
        }
        DolphinForegroundService service = this.service;
        CallbackRunnable task = new CallbackRunnable(this, s, 12, null);
        // Posting to the service handler runs the work for s on the handler's thread instead of
        // inside this callback.
        service.handler.post(task);
    }

    /**
     * Posts a DispatchRunnable holding the extras, key and sound info to the service handler, so
     * the update runs on that handler's thread.
     */
    public final void postNotificationUpdate(String notificationKey, Bundle extras, SoundEventInfo soundInfo) {
        DispatchRunnable callback = new DispatchRunnable(this, extras, notificationKey, soundInfo, 14);
        service.handler.post(callback);
    }

}
