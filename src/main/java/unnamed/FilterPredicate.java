package unnamed;

import android.app.NotificationChannel;
import android.media.AudioPlaybackConfiguration;
import android.service.notification.StatusBarNotification;
import android.speech.tts.Voice;
import android.view.View;

import j$.time.Duration;
import j$.util.Objects;
import j$.util.function.Predicate$_CC;

import java.util.Map;
import java.util.function.Predicate;

/** Predicates used for stream filtering, selected by {@code index}. */
public final class FilterPredicate implements Predicate {
    /**
     * Selects the test in test(); any value outside 0 to 18 uses the default test.
     */
    private final int index;

    public FilterPredicate(int i) {
        this.index = i;
    }

    /**
     * and, negate and or behave the same for every index; the switch has no effect on the result.
     */
    public final Predicate and(Predicate predicate) {
        switch (this.index) {
            case 0:
                return Predicate$_CC.$default$and(this, predicate);
            case 1:
                return Predicate$_CC.$default$and(this, predicate);
            case 2:
                return Predicate$_CC.$default$and(this, predicate);
            case 3:
                return Predicate$_CC.$default$and(this, predicate);
            case 4:
                return Predicate$_CC.$default$and(this, predicate);
            case 5:
                return Predicate$_CC.$default$and(this, predicate);
            case 6:
                return Predicate$_CC.$default$and(this, predicate);
            case 7:
                return Predicate$_CC.$default$and(this, predicate);
            case 8:
                return Predicate$_CC.$default$and(this, predicate);
            case 9:
                return Predicate$_CC.$default$and(this, predicate);
            case 10:
                return Predicate$_CC.$default$and(this, predicate);
            case 11:
                return Predicate$_CC.$default$and(this, predicate);
            case 12:
                return Predicate$_CC.$default$and(this, predicate);
            case 13:
                return Predicate$_CC.$default$and(this, predicate);
            case 14:
                return Predicate$_CC.$default$and(this, predicate);
            case 15:
                return Predicate$_CC.$default$and(this, predicate);
            case 16:
                return Predicate$_CC.$default$and(this, predicate);
            case 17:
                return Predicate$_CC.$default$and(this, predicate);
            case 18:
                return Predicate$_CC.$default$and(this, predicate);
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    public final Predicate negate() {
        switch (this.index) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            case 2:
                return Predicate$_CC.$default$negate(this);
            case 3:
                return Predicate$_CC.$default$negate(this);
            case 4:
                return Predicate$_CC.$default$negate(this);
            case 5:
                return Predicate$_CC.$default$negate(this);
            case 6:
                return Predicate$_CC.$default$negate(this);
            case 7:
                return Predicate$_CC.$default$negate(this);
            case 8:
                return Predicate$_CC.$default$negate(this);
            case 9:
                return Predicate$_CC.$default$negate(this);
            case 10:
                return Predicate$_CC.$default$negate(this);
            case 11:
                return Predicate$_CC.$default$negate(this);
            case 12:
                return Predicate$_CC.$default$negate(this);
            case 13:
                return Predicate$_CC.$default$negate(this);
            case 14:
                return Predicate$_CC.$default$negate(this);
            case 15:
                return Predicate$_CC.$default$negate(this);
            case 16:
                return Predicate$_CC.$default$negate(this);
            case 17:
                return Predicate$_CC.$default$negate(this);
            case 18:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public final Predicate or(Predicate predicate) {
        switch (this.index) {
            case 0:
                return Predicate$_CC.$default$or(this, predicate);
            case 1:
                return Predicate$_CC.$default$or(this, predicate);
            case 2:
                return Predicate$_CC.$default$or(this, predicate);
            case 3:
                return Predicate$_CC.$default$or(this, predicate);
            case 4:
                return Predicate$_CC.$default$or(this, predicate);
            case 5:
                return Predicate$_CC.$default$or(this, predicate);
            case 6:
                return Predicate$_CC.$default$or(this, predicate);
            case 7:
                return Predicate$_CC.$default$or(this, predicate);
            case 8:
                return Predicate$_CC.$default$or(this, predicate);
            case 9:
                return Predicate$_CC.$default$or(this, predicate);
            case 10:
                return Predicate$_CC.$default$or(this, predicate);
            case 11:
                return Predicate$_CC.$default$or(this, predicate);
            case 12:
                return Predicate$_CC.$default$or(this, predicate);
            case 13:
                return Predicate$_CC.$default$or(this, predicate);
            case 14:
                return Predicate$_CC.$default$or(this, predicate);
            case 15:
                return Predicate$_CC.$default$or(this, predicate);
            case 16:
                return Predicate$_CC.$default$or(this, predicate);
            case 17:
                return Predicate$_CC.$default$or(this, predicate);
            case 18:
                return Predicate$_CC.$default$or(this, predicate);
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.index) {
            case 0:
                AudioPlaybackConfiguration audioPlaybackConfiguration = (AudioPlaybackConfiguration) obj;
                int i = PlaybackConfigCallback.DEFAULT_VALUE;
                // Usages 5, 6 and 10 are the platform's notification, notification-ringtone and
                // notification-event usages; PlaybackConfigCallback relies on this index.
                return audioPlaybackConfiguration.getAudioAttributes().getUsage() == 5 || audioPlaybackConfiguration.getAudioAttributes().getUsage() == 10 || audioPlaybackConfiguration.getAudioAttributes().getUsage() == 6;
            case 1:
                return ((ChangeKind) obj) == ChangeKind.DELETION;
            case 2:
                Duration duration = CustomSoundRecordingFragment2.progressDuration;
                int i2 = AudioInputTypes.typeOf(((AudioInputInfo) obj).version);
                // True only for input type 3.
                return i2 != 0 && i2 == 3;
            case 3:
                return !((SoundEventItem) obj).getName().equals("DemoEventId");
            case 4:
                StatusBarNotification statusBarNotification = (StatusBarNotification) obj;
                int i3 = SoundEventNotifier.DISABLED;
                // Matches notifications in the sound group, except ids 1001 and 1002 and anything
                // on the service channel.
                if (statusBarNotification.getId() != 1001 && statusBarNotification.getId() != 1002 && !Objects.equals(statusBarNotification.getNotification().getChannelId(), "SOUND_EVENT_SERVICE_NOTIFICATION_CHANNEL") && Objects.equals(statusBarNotification.getNotification().getGroup(), "SOUND_NOTIFICATIONS_SERVICE_AND_EVENTS")) {
                    return true;
                }
                return false;
            case 5:
                SoundEventInfo soundEventInfo = (SoundEventInfo) obj;
                int i4 = SoundEventNotifier.DISABLED;
                return !soundEventInfo.category.equals(SoundCategory.CUSTOM_SOUNDS);
            case 6:
                StatusBarNotification statusBarNotification2 = (StatusBarNotification) obj;
                int i5 = SoundEventNotifier.DISABLED;
                // Only clearable notifications pass, and ids 1001 and 1002 never do.
                if (!statusBarNotification2.isClearable() || statusBarNotification2.getId() == 1001 || statusBarNotification2.getId() == 1002) {
                    return false;
                }
                return true;
            case 7:
                return ((NotificationChannel) obj).canBypassDnd();
            case 8:
                int i6 = SoundEventNotifier.DISABLED;
                // Accepts every element.
                return true;
            case 9:
                // Keeps entries whose Boolean value is false; a null value throws
                // NullPointerException.
                return true ^ ((Boolean) ((Map.Entry) obj).getValue()).booleanValue();
            case 10:
                AudioDevice audioDevice = (AudioDevice) obj;
                Logger logger = Loggers.LOGGER;
                return true ^ Strings.isEmpty(audioDevice.address);
            case 11:
                BannerMessage bannerMessage = (BannerMessage) obj;
                BannerMessage bannerMessage2 = BannerMessageController.MIC_SILENCE_MESSAGE;
                return bannerMessage.priority == 3;
            case 12:
                Duration duration2 = SearchController.DURATION;
                // True for any non-null item and false for null, because instanceof rejects null.
                return ((SearchItem) obj) instanceof SearchItem;
            case 13:
                // Visibility 0 is VISIBLE; INVISIBLE and GONE views are rejected.
                return ((View) obj).getVisibility() == 0;
            case 14:
                Voice voice = (Voice) obj;
                int i7 = VoiceUtils.STATE;
                return voice.getName().contains("local");
            case 15:
                // The boundary is inclusive: version 3000 passes and 2999 does not.
                return ((LocaleState) ((Map.Entry) obj).getValue()).version >= 3000;
            case 16:
                return ((SoundEvent) obj).type == 2;
            case 17:
                Map.Entry entry = (Map.Entry) obj;
                Logger logger2 = Constants2.LOGGER;
                return ((DetectedEvent) entry.getValue()).notified;
            case 18:
                NamedValue namedValue = (NamedValue) obj;
                // Index 18 also admits names in KNOWN_NAMES, while the default test requires
                // isValid alone.
                return Constants2.isValid(namedValue) || Constants2.KNOWN_NAMES.contains(namedValue.name);
            default:
                return Constants2.isValid((NamedValue) obj);
        }
    }
}
