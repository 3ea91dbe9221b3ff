/*
 * One Predicate class whose test runs a different check for each type code given to its
 * constructor. Types 0, 1 and 2 apply sound policies, the suppression window and the per-input
 * interval; the other listed codes filter labels, items and notifications. payload and threshold
 * hold whatever the chosen check needs, and the list-and-instant constructor stores them swapped
 * relative to their names. Any type without its own case, such as 3, runs the NamedValue cooldown
 * check.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

// Predicate to filter SoundEvents (NamedValues).

public final class SoundEventFilter implements Predicate {
    private final int type;
    public final Object payload;
    public final Object threshold;

    public SoundEventFilter(Object payload, Object threshold, int i) {
        this.type = i;
        this.payload = payload;
        this.threshold = threshold;
    }

    /** Kinds of one captured value; it is kept in payload and threshold stays null. */
    public SoundEventFilter(Object payload, int i) {
        this(payload, null, i);
    }

    public SoundEventFilter(List list, Instant instant, int i) {
        this.type = i;
        this.threshold = list;
        this.payload = instant;
    }

    /**
     * and, negate and or behave as the Predicate defaults for every type.
     */
    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.type) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.type) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.type) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                Instant instant = (Instant) this.payload;
                // Type 0 tests a label-to-SoundPolicy entry: on each call the stored list is
                // converted with SwitchFunction(1) and passed with the stored instant to the
                // policy's matches.
                List list = (List) ((Collection) this.threshold).stream().map(new SwitchFunction(1)).collect(Collectors.toList());
                return ((SoundPolicy) entry.getValue()).matches(list, instant);
            case 1:
                Map.Entry policyEntry = (Map.Entry) obj;
                DolphinSoundEventPolicy eventPolicy = (DolphinSoundEventPolicy) this.payload;
                // Type 1 ignores the entry itself. It passes when no event is pending, or when the
                // stored time is strictly after pendingEvent plus 10 s: 11 s after passes, exactly
                // 10 s after fails.
                if (eventPolicy.pendingEvent.isEmpty()) {
                    return true;
                }
                return ((Instant) this.threshold).isAfter(((Instant) eventPolicy.pendingEvent.get()).plus(DolphinSoundEventPolicy.SUPPRESS_DURATION));
            case 2:
                AudioInputInfo audioInputInfo = (AudioInputInfo) obj;
                DolphinSoundEventPolicy inputPolicy = (DolphinSoundEventPolicy) this.payload;
                String address = audioInputInfo.audioInputAddress;
                // Type 2 limits each input address to one event per minute: last seen 30 s before
                // the stored time fails and leaves lastSeen unchanged. 60 s or more passes and
                // records the new time, so a rejected event does not restart the minute.
                if (inputPolicy.lastSeen.containsKey(address)) {
                    Instant lastTime = (Instant) inputPolicy.lastSeen.get(address);
                    Instant currentTime = (Instant) this.threshold;
                    Duration duration = DolphinSoundEventPolicy.MIN_INTERVAL;
                    if (Duration.between(lastTime, currentTime).compareTo(duration) < 0) {
                        return false;
                    }
                }
                ((DolphinSoundEventPolicy) this.payload).lastSeen.put(audioInputInfo.audioInputAddress, (Instant) this.threshold);
                return true;
            case 6:
                // The service's detected sounds (addSounds): a stored event with an event id ...
                return obj != null;
            case 7:
                // ... that this service detected and notified.
                return ((com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService) this.payload).pendingRequests.containsKey(obj);
            case 12:
                // ImmediateSoundPolicy: the label is among the frame's labels.
                return ((List) this.payload).contains(obj);
            case 13:
                // LabeledCustomSoundFragment's delete: the detections whose label id is the deleted
                // custom sound's.
                return java.util.Objects.equals(((SoundEventItem) obj).getSoundEventId(), this.payload);
            case 14:
                // LabeledCustomSoundFragment: the custom sound whose label id the page was opened
                // with.
                return java.util.Objects.equals(((ScribeConfigMessage) obj).labelName, this.payload);
            case 15:
                // RecordingFragment.setItems: the detected sounds a label names.
                return obj != SoundEventLabel.UNKNOWN;
            case 16:
                // DolphinFeedbackDialogActivity.findCustomSound: the custom sound of that label id.
                return java.util.Objects.equals(((ScribeConfigMessage) obj).labelName, this.payload);
            case 17: {
                // DolphinFeedbackDialogActivity.submitFeedback: the built-in sound the user chose.
                DolphinFeedbackDialogActivity activity = (DolphinFeedbackDialogActivity) this.payload;
                // Fails when no sound has been selected, without reading the event's id.
                return activity.selectedSoundKey.isPresent()
                        && activity.selectedSoundKey.get().equals(((EventInfo) obj).id);
            }
            case 19: {
                // Snooze: the active notifications whose title is the snoozed sound's.
                CharSequence title = ((android.service.notification.StatusBarNotification) obj).getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE);
                // A notification with no title never matches.
                return title != null && title.toString().equals(this.payload);
            }
            case 20:
                // Main page list: the items whose action button shows.
                return ((EventListAdapter) this.payload).isApplianceVisible((SoundEventItem) obj);
            default:
                NamedValue namedValue = (NamedValue) obj;
                Constants2 constants2 = (Constants2) this.payload;
                // Default type: finds the first cooldown configured for this value through
                // FilterPredicate 12 and ModeFunction 10; an override state seen under stateLock
                // cancels the cooldown.
                Optional cooldown = constants2.durationByLabel.entrySet().stream().filter(new FilterPredicate(namedValue, 12)).map(new ModeFunction(10))
                        .findFirst();
                synchronized (constants2.stateLock) {
                    if (constants2.overrideState.isPresent()) {
                        cooldown = Optional.empty();
                    }
                }
                // Passes when there is no cooldown or the cooldown is not longer than the elapsed
                // time from the stored timestamp minus referenceOffset: a 5 s cooldown passes at 7
                // s and at exactly 5 s, and fails at 3 s.
                if (cooldown.isEmpty() || ((Duration) cooldown.get()).compareTo(DurationConversions.longToDuration(((TimestampHolder) this.threshold).timestamp - DurationConversions.durationToLong(Constants2.referenceOffset))) <= 0) {
                    return true;
                }
                return false;
        }
    }
}
