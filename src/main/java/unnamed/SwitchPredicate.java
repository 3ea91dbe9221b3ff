/*
 * Implements one Predicate whose test is chosen by the int kind fixed at construction, so a single
 * class serves twenty-one filters. test casts its argument to the type the chosen kind expects and
 * checks one condition. Kinds 0 to 19 have their own branches, and any other value, negatives
 * included, falls to the TextMessage branch. and, negate and or return the interface defaults in
 * every branch, so they compose the same way whatever the kind. A value of the wrong type for the
 * kind throws ClassCastException.
 */
package unnamed;

import android.app.NotificationChannel;
import android.media.AudioPlaybackConfiguration;
import android.service.notification.StatusBarNotification;
import android.view.View;

import java.time.Duration;
import java.util.Objects;
import java.util.function.Predicate;

import java.util.Map;

public final class SwitchPredicate implements java.util.function.Predicate {
    /**
     * The branch selector is set once in the constructor and never changed.
     */
    private final int kind;

    public SwitchPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final java.util.function.Predicate and(java.util.function.Predicate other) {
        switch (kind) {
            case 0:
                return Predicate.super.and(other);
            case 1:
                return Predicate.super.and(other);
            case 2:
                return Predicate.super.and(other);
            case 3:
                return Predicate.super.and(other);
            case 4:
                return Predicate.super.and(other);
            case 5:
                return Predicate.super.and(other);
            case 6:
                return Predicate.super.and(other);
            case 7:
                return Predicate.super.and(other);
            case 8:
                return Predicate.super.and(other);
            case 9:
                return Predicate.super.and(other);
            case 10:
                return Predicate.super.and(other);
            case 11:
                return Predicate.super.and(other);
            case 12:
                return Predicate.super.and(other);
            case 13:
                return Predicate.super.and(other);
            case 14:
                return Predicate.super.and(other);
            case 15:
                return Predicate.super.and(other);
            case 16:
                return Predicate.super.and(other);
            case 17:
                return Predicate.super.and(other);
            case 18:
                return Predicate.super.and(other);
            case 19:
                return Predicate.super.and(other);
            default:
                return Predicate.super.and(other);
        }
    }

    @Override
    public final java.util.function.Predicate negate() {
        switch (kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
                return Predicate.super.negate();
            case 3:
                return Predicate.super.negate();
            case 4:
                return Predicate.super.negate();
            case 5:
                return Predicate.super.negate();
            case 6:
                return Predicate.super.negate();
            case 7:
                return Predicate.super.negate();
            case 8:
                return Predicate.super.negate();
            case 9:
                return Predicate.super.negate();
            case 10:
                return Predicate.super.negate();
            case 11:
                return Predicate.super.negate();
            case 12:
                return Predicate.super.negate();
            case 13:
                return Predicate.super.negate();
            case 14:
                return Predicate.super.negate();
            case 15:
                return Predicate.super.negate();
            case 16:
                return Predicate.super.negate();
            case 17:
                return Predicate.super.negate();
            case 18:
                return Predicate.super.negate();
            case 19:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final java.util.function.Predicate or(java.util.function.Predicate other) {
        switch (kind) {
            case 0:
                return Predicate.super.or(other);
            case 1:
                return Predicate.super.or(other);
            case 2:
                return Predicate.super.or(other);
            case 3:
                return Predicate.super.or(other);
            case 4:
                return Predicate.super.or(other);
            case 5:
                return Predicate.super.or(other);
            case 6:
                return Predicate.super.or(other);
            case 7:
                return Predicate.super.or(other);
            case 8:
                return Predicate.super.or(other);
            case 9:
                return Predicate.super.or(other);
            case 10:
                return Predicate.super.or(other);
            case 11:
                return Predicate.super.or(other);
            case 12:
                return Predicate.super.or(other);
            case 13:
                return Predicate.super.or(other);
            case 14:
                return Predicate.super.or(other);
            case 15:
                return Predicate.super.or(other);
            case 16:
                return Predicate.super.or(other);
            case 17:
                return Predicate.super.or(other);
            case 18:
                return Predicate.super.or(other);
            case 19:
                return Predicate.super.or(other);
            default:
                return Predicate.super.or(other);
        }
    }

    @Override
    public final boolean test(Object value) {
        boolean result;
        switch (kind) {
            case 0:
                Object key = value;
                result = true;
                break;
            case 1:
                EditOperation op = (EditOperation) value;
                Object editLogger = TextDiffer.nonSpacedLocales;
                // Compares identity with the enum constant, so a null op gives false.
                result = op == EditOperation.DELETION;
                break;
            case 2:
                AudioPlaybackConfiguration config = (AudioPlaybackConfiguration) value;
                int playbackState = PlaybackConfigCallback.defaultStrobePattern;
                // True when the attributes' usage is one of the three listed values.
                result = config.getAudioAttributes().getUsage() == 5
                        || config.getAudioAttributes().getUsage() == 10
                        || config.getAudioAttributes().getUsage() == 6;
                break;
            case 3:
                ScribeSettingsMessage settings = (ScribeSettingsMessage) value;
                Duration syncTimeout = RecordingFragment.FRAME_INTERVAL;
                // Only category 3 passes; ClientConnector derives the category from the settings'
                // version_ field.
                int category = ClientConnector.getCategory(settings.version_);
                result = category != 0 && category == 3;
                break;
            case 4:
                SoundEventItem state = (SoundEventItem) value;
                // Keeps every item except the demo event. A null event id throws
                // NullPointerException, because equals is called on it.
                result = !state.getEventId().equals("DemoEventId");
                break;
            case 5:
                StatusBarNotification notification = (StatusBarNotification) value;
                Object notificationMode = SoundNotificationManager.snoozeTimeout;
                // All four conditions must hold: the id is neither 1001 nor 1002, the channel is
                // not the service channel, and the group equals the sound-notification group.
                // Through Objects.equals, a null channel id passes the third check and a null
                // group fails the fourth.
                result = notification.getId() != 1001
                        && notification.getId() != 1002
                        && !Objects.equals(
                        notification.getNotification().getChannelId(),
                        "SOUND_EVENT_SERVICE_NOTIFICATION_CHANNEL")
                        && Objects.equals(
                        notification.getNotification().getGroup(),
                        "SOUND_NOTIFICATIONS_SERVICE_AND_EVENTS");
                break;
            case 6:
                EventInfo info = (EventInfo) value;
                Object categoryMode = SoundNotificationManager.snoozeTimeout;
                // Excludes the custom-sounds category; a null soundCategory throws.
                result = !info.soundCategory.equals(SoundCategory.CUSTOM_SOUNDS);
                break;
            case 7:
                StatusBarNotification sbn = (StatusBarNotification) value;
                Object clearableMode = SoundNotificationManager.snoozeTimeout;
                // Clearable notifications pass unless their id is 1001 or 1002. Unlike kind 5,
                // neither the channel nor the group is checked.
                result = sbn.isClearable()
                        && sbn.getId() != 1001
                        && sbn.getId() != 1002;
                break;
            case 8:
                NotificationChannel channel = (NotificationChannel) value;
                result = channel.canBypassDnd();
                break;
            case 9:
                EventInfo ev = (EventInfo) value;
                Object eventMode = SoundNotificationManager.snoozeTimeout;
                // Kind 9 accepts every event, like kind 0.
                result = true;
                break;
            case 10:
                Map.Entry entry = (Map.Entry) value;
                // True when the Boolean value is false. A null value throws NullPointerException
                // on unboxing, whereas kind 19 treats null as a failure.
                result = !((Boolean) entry.getValue()).booleanValue();
                break;
            case 11:
                ModelInfo model = (ModelInfo) value;
                result = TtsModelManager.isVoiceDmType(model);
                break;
            case 12:
                ifv match = (ifv) value;
                Object flag = SignboardController.SHORT_DELAY;
                SettingsMessage settingsMessage = ((Settings2) match.b).event;
                // A missing event falls back to the default instance. The check is exact equality
                // of bitField0 with 33, so any extra or missing presence bit makes it false.
                result = (settingsMessage == null
                        ? SettingsMessage.DEFAULT_INSTANCE
                        : settingsMessage).bitField0 == 33;
                break;
            case 13:
                ConfigEntry configEntry = (ConfigEntry) value;
                Object configLogger = configEntry.logger;
                // Passes entries whose logger is disabled; a null logger throws.
                result = !configEntry.logger.isEnabled();
                break;
            case 14:
                View view = (View) value;
                // 0 is View.VISIBLE, so only visible views pass, while INVISIBLE and GONE fail.
                result = view.getVisibility() == 0;
                break;
            case 15:
                ScheduledCall call = (ScheduledCall) value;
                Duration callDelay = DualDisplayController.QUERY_INTERVAL;
                // The cast has already succeeded, so this is true for every non-null value and
                // false only for null.
                result = call instanceof ScheduledCall;
                break;
            case 16:
                LanguagePackState packState = (LanguagePackState) value;
                Object packTimeout = packState;
                // Passes packs whose status field is 3; kind 18 applies the same check.
                result = packState.status == 3;
                break;
            case 17:
                LanguagePackState language = (LanguagePackState) value;
                result = language.isSuccess();
                break;
            case 18:
                LanguagePackState finishedState = (LanguagePackState) value;
                Object finishedTimeout = finishedState;
                result = finishedState.status == 3;
                break;
            case 19:
                Map.Entry feature = (Map.Entry) value;
                // A null value fails instead of throwing; otherwise the test is true when the
                // Boolean is false.
                result = feature.getValue() != null
                        && !((Boolean) feature.getValue()).booleanValue();
                break;
            default:
                TextMessage message = (TextMessage) value;
                // Any kind outside 0 to 19 lands here and compares the message's duration with 3.
                result = message.duration == 3;
                break;
        }
        return result;
    }
}
