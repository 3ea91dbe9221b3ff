/*
 * Implements one Predicate class that holds many unrelated filter tests, one chosen by a number
 * when the object is built. The one-argument constructor selects a stateless test in test's switch
 * on index. The two-argument constructor stores an operand and routes every call to testOperand,
 * which switches on kind and compares the argument against that operand. The same number therefore
 * names different tests in the two forms: kind 9 alone negates a Boolean map value, while kind 9
 * with an operand matches a string against a NamedValue's name. Each case casts its argument, so
 * the wrong element type throws ClassCastException.
 */
package unnamed;

import android.app.NotificationChannel;
import android.media.AudioPlaybackConfiguration;
import android.service.notification.StatusBarNotification;
import android.speech.tts.Voice;
import android.view.View;

import java.time.Duration;
import java.util.Objects;

import java.util.Map;
import java.util.function.Predicate;
import com.google.mediapipe.framework.Packet;
import java.time.Instant;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Stream;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

/** Predicates used for stream filtering, selected by {@code index}. */
public final class FilterPredicate implements Predicate {
    /**
     * Selects the case in test and in the and, negate and or switches; both constructors set it,
     * and in the operand form it equals kind.
     */
    private final int index;
    /** The operand form (second constructor): kind picks the test in testOperand. */
    private final int kind;
    public final Object operand;
    /**
     * Fixed at construction; when true, test skips the index switch entirely and delegates to
     * testOperand.
     */
    private final boolean withOperand;

    /**
     * Stateless form: operand stays null, which is fine because none of test's own cases read
     * operand.
     */
    public FilterPredicate(int i) {
        this.index = i;
        this.kind = i;
        this.operand = null;
        this.withOperand = false;
    }

    /**
     * The operand's expected type depends on kind, for example a BiasWordMatcher for kind 0 or a
     * List for kind 8, and a mismatch surfaces only when test runs.
     */
    public FilterPredicate(Object operand, int kind) {
        this.index = kind;
        this.kind = kind;
        this.operand = operand;
        this.withOperand = true;
    }

    /**
     * Every branch, default included, delegates to the interface default, so composition is the
     * same for all indexes: predicate is evaluated only when this test returns true, and a null
     * predicate is rejected with NullPointerException.
     */
    public final Predicate and(Predicate predicate) {
        switch (this.index) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            case 2:
                return Predicate.super.and(predicate);
            case 3:
                return Predicate.super.and(predicate);
            case 4:
                return Predicate.super.and(predicate);
            case 5:
                return Predicate.super.and(predicate);
            case 6:
                return Predicate.super.and(predicate);
            case 7:
                return Predicate.super.and(predicate);
            case 8:
                return Predicate.super.and(predicate);
            case 9:
                return Predicate.super.and(predicate);
            case 10:
                return Predicate.super.and(predicate);
            case 11:
                return Predicate.super.and(predicate);
            case 12:
                return Predicate.super.and(predicate);
            case 13:
                return Predicate.super.and(predicate);
            case 14:
                return Predicate.super.and(predicate);
            case 15:
                return Predicate.super.and(predicate);
            case 16:
                return Predicate.super.and(predicate);
            case 17:
                return Predicate.super.and(predicate);
            case 18:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    /**
     * All branches return the interface's logical negation of test, whatever the index.
     */
    public final Predicate negate() {
        switch (this.index) {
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
            default:
                return Predicate.super.negate();
        }
    }

    /**
     * As with and, each branch uses the interface default: predicate is consulted only when this
     * test returns false, and a null predicate is rejected.
     */
    public final Predicate or(Predicate predicate) {
        switch (this.index) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            case 2:
                return Predicate.super.or(predicate);
            case 3:
                return Predicate.super.or(predicate);
            case 4:
                return Predicate.super.or(predicate);
            case 5:
                return Predicate.super.or(predicate);
            case 6:
                return Predicate.super.or(predicate);
            case 7:
                return Predicate.super.or(predicate);
            case 8:
                return Predicate.super.or(predicate);
            case 9:
                return Predicate.super.or(predicate);
            case 10:
                return Predicate.super.or(predicate);
            case 11:
                return Predicate.super.or(predicate);
            case 12:
                return Predicate.super.or(predicate);
            case 13:
                return Predicate.super.or(predicate);
            case 14:
                return Predicate.super.or(predicate);
            case 15:
                return Predicate.super.or(predicate);
            case 16:
                return Predicate.super.or(predicate);
            case 17:
                return Predicate.super.or(predicate);
            case 18:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Checked before the switch so that operand-form objects never reach the stateless cases,
        // even though index holds the same number as kind.
        if (withOperand) {
            return testOperand(obj);
        }
        switch (this.index) {
            case 0:
                AudioPlaybackConfiguration audioPlaybackConfiguration = (AudioPlaybackConfiguration) obj;
                int i = PlaybackConfigCallback.defaultStrobePattern;
                // Accepts only usage codes 5, 6 and 10; each comparison reads the attributes
                // afresh, and any other usage fails.
                return audioPlaybackConfiguration.getAudioAttributes().getUsage() == 5 || audioPlaybackConfiguration.getAudioAttributes().getUsage() == 10 || audioPlaybackConfiguration.getAudioAttributes().getUsage() == 6;
            case 1:
                // Kind 1 was a Firebase Realtime Database internal (a deletion change); no caller
                // builds it.
                return false;
            case 2:
                Duration duration = RecordingFragment.FRAME_INTERVAL;
                int i2 = AudioInputTypes.typeOf(((AudioInputInfo) obj).version);
                // Passes only when typeOf returns 3: a result of 0 fails the first check and every
                // other value fails the second.
                return i2 != 0 && i2 == 3;
            case 3:
                // Drops the item named exactly DemoEventId; the comparison is case-sensitive and a
                // null name throws.
                return !((SoundEventItem) obj).getName().equals("DemoEventId");
            case 4:
                StatusBarNotification statusBarNotification = (StatusBarNotification) obj;
                int i3 = SoundEventNotifier.DISABLED;
                // All four conditions must hold: ids 1001 and 1002 are excluded, the service
                // channel is excluded, and the group must match. Objects.equals lets a null
                // channel pass the channel check but makes a null group fail.
                if (statusBarNotification.getId() != 1001 && statusBarNotification.getId() != 1002 && !Objects.equals(statusBarNotification.getNotification().getChannelId(), "SOUND_EVENT_SERVICE_NOTIFICATION_CHANNEL") && Objects.equals(statusBarNotification.getNotification().getGroup(), "SOUND_NOTIFICATIONS_SERVICE_AND_EVENTS")) {
                    return true;
                }
                return false;
            case 5:
                SoundEventInfo soundEventInfo = (SoundEventInfo) obj;
                int i4 = SoundEventNotifier.DISABLED;
                // Keeps every category except CUSTOM_SOUNDS.
                return !soundEventInfo.category.equals(SoundCategory.CUSTOM_SOUNDS);
            case 6:
                StatusBarNotification statusBarNotification2 = (StatusBarNotification) obj;
                int i5 = SoundEventNotifier.DISABLED;
                // Keeps only clearable notifications whose id is neither 1001 nor 1002.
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
                // XOR with true negates the map value, keeping entries whose value is false; a
                // null value throws on unboxing.
                return true ^ ((Boolean) ((Map.Entry) obj).getValue()).booleanValue();
            case 10:
                AudioDevice audioDevice = (AudioDevice) obj;
                GoogleLogger logger = null;
                // Keeps devices whose address is neither null nor empty.
                return true ^ Strings.isNullOrEmpty(audioDevice.address);
            case 11:
                BannerMessage bannerMessage = (BannerMessage) obj;
                BannerMessage bannerMessage2 = BannerMessageController.MIC_H;
                // Keeps only banners whose priority is exactly 3.
                return bannerMessage.priority == 3;
            case 12:
                Duration duration2 = null;
                // The cast lets null through and instanceof then returns false, so null is dropped
                // and every non-null SearchItem passes.
                return ((SearchItem) obj) instanceof SearchItem;
            case 13:
                // Zero is View.VISIBLE, so invisible and gone views are dropped.
                return ((View) obj).getVisibility() == 0;
            case 14:
                Voice voice = (Voice) obj;
                int i7 = VoiceUtils.ZERO;
                // Case-sensitive substring match on the voice name.
                return voice.getName().contains("local");
            case 15:
                // Inclusive bound: a version of 3000 passes and 2999 fails.
                return ((LocaleState) ((Map.Entry) obj).getValue()).version >= 3000;
            case 16:
                return ((CustomSoundEvent) obj).type == 2;
            case 17:
                Map.Entry entry = (Map.Entry) obj;
                GoogleLogger logger2 = Constants2.LOGGER;
                // Keeps entries whose DetectedEvent value has notified set.
                return ((DetectedEvent) entry.getValue()).notified;
            case 18:
                NamedValue namedValue = (NamedValue) obj;
                // Broader than the default case: a value passes when it is valid or when its name
                // is in KNOWN_NAMES.
                return Constants2.isValid(namedValue) || Constants2.KNOWN_NAMES.contains(namedValue.name);
            default:
                // Any index above 18 or below 0 lands here.
                return Constants2.isValid((NamedValue) obj);
        }
    }

    /**
     * Casts operand on each call to the type the kind expects, so a wrong operand fails only on
     * first use rather than at construction.
     */
    private boolean testOperand(Object arg) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 are identical: the phrase matches when its text equals the
                // matcher's last matched word, read fresh on each call.
                return ((BiasPhrase) arg).text.equals(((BiasWordMatcher) this.operand).lastMatchedWord);
            case 1:
                return ((BiasPhrase) arg).text.equals(((BiasWordMatcher) this.operand).lastMatchedWord);
            case 2:
                SoundEventLabel soundLabel = (SoundEventLabel) arg;
                // Membership is by key only; the map's values are not examined.
                return ((ImmutableMap) this.operand).containsKey(soundLabel);
            case 3:
                SoundEventLabel soundLabel2 = (SoundEventLabel) arg;
                Object controller = this.operand;
                RecognizerType typeDolphin = RecognizerType.DOLPHIN;
                // Passes unless both hold: the Dolphin client is active and the label has an entry
                // in IntentFactory's sound event map.
                if (!((SoundEventController) controller).eventSource.isClientActive(typeDolphin) || !IntentFactory.getSoundEventMap().containsKey(soundLabel2)) {
                    return true;
                }
                return false;
            case 4:
                SoundEventController eventController3 = (SoundEventController) this.operand;
                // Looks the argument up in detector and tests the label of the resulting
                // SoundEventInfo, not the argument itself, against the dismissed set.
                SoundEventLabel proximateLabel = ((SoundEventInfo) eventController3.detector.get((SoundEventLabel) arg)).label;
                return !eventController3.dismissedSounds.contains(proximateLabel);
            case 5:
                // Keeps labels not already in mergedSounds.
                return !((SoundEventController) this.operand).mergedSounds.contains((SoundEventLabel) arg);
            case 6:
                Map.Entry entry2 = (Map.Entry) arg;
                Instant instant = SoundEventController.clock.instant();
                SoundEventController eventController2 = (SoundEventController) this.operand;
                Duration base2 = SoundEventController.HIDE_DELAY;
                // The entry's Instant passes when it is strictly before now minus the
                // accessibility timeout derived from HIDE_DELAY. For example, with now at 100 s
                // and a 20 s timeout the cutoff is 80 s, so 75 s passes and 80 s or 85 s fails.
                return instant.minus(ScribeUtils2.getAccessibilityTimeout(eventController2.context, base2)).isAfter((Instant) entry2.getValue());
            case 7:
                Voice voice4 = (Voice) arg;
                int i = VoiceUtils.ZERO;
                // The voice's locale tag goes through LanguageNames and both it and the operand
                // are lowercased in the default locale. A plain prefix test follows, so if the
                // converted tag is en-US, an operand of EN matches.
                String s5 = LanguageNames.fromLanguageTag(voice4.getLocale().toLanguageTag()).toLanguageTag().toLowerCase(Locale.getDefault());
                Object operand7 = this.operand;
                Locale locale2 = Locale.getDefault();
                return s5.startsWith(((String) operand7).toLowerCase(locale2));
            case 8:
                Object key2 = ((Map.Entry) arg).getKey();
                // Tests the entry's key, not its value, with List.contains, which uses equals.
                return ((List) this.operand).contains(key2);
            case 9:
                String id = (String) arg;
                GoogleLogger logger = Constants2.LOGGER;
                // Kind 12 reuses this as the inner match on mapped element values.
                return id.equals(((NamedValue) this.operand).name);
            case 10:
                Long syncTime = (Long) arg;
                GoogleLogger logger5 = Constants2.LOGGER;
                Duration delta = DurationConversions.longToDuration(((Packet) this.operand).a() - syncTime);
                // A difference strictly longer than WINDOW passes; one equal to WINDOW fails, and
                // a null syncTime throws on unboxing.
                return Constants2.WINDOW.compareTo(delta) < 0;
            case 11:
                Stream longStream = ((DetectedEvent) ((Map.Entry) arg).getValue()).soundSensing.c.stream();
                // Keeps an entry when no element of its c stream satisfies ValuePredicate 19, so
                // an event with an empty collection passes.
                return !longStream.anyMatch(new ValuePredicate(19));
            case 12:
                Map.Entry entry7 = (Map.Entry) arg;
                GoogleLogger logger6 = Constants2.LOGGER;
                Stream longStream2 = ((DetectedEvent) entry7.getValue()).soundSensing.c.stream().map(new ModeFunction(12));
                Object operand12 = this.operand;
                // Maps each element through ModeFunction 12 and keeps the entry if any mapped
                // value equals the operand NamedValue's name; an empty stream yields false.
                return longStream2.anyMatch(new FilterPredicate(operand12, 9));
            case 13:
                Instant now = (Instant) arg;
                Object operand13 = this.operand;
                Duration duration = Constants2.WINDOW;
                // Strict comparison: with operand at 100 s and WINDOW at 30 s the cutoff is 70 s,
                // so 60 s passes and 70 s fails.
                return now.isBefore(((Instant) operand13).minus(duration));
            case 14:
                Map.Entry entry9 = (Map.Entry) arg;
                GoogleLogger logger7 = Constants2.LOGGER;
                // The entry argument is not read: the result depends only on whether operand's
                // items list is empty, so in one pass either every entry is kept or every entry is
                // dropped.
                return !((ListHolder) this.operand).items.isEmpty();
            case 15:
                return ((SoundEventSettings) arg).name.equals(this.operand);
            case 16:
                CustomSoundEvent senseId = (CustomSoundEvent) arg;
                SoundEventDetail event15 = senseId.valueCase == 1 ? (SoundEventDetail) senseId.value : SoundEventDetail.DEFAULT_INSTANCE;
                Object operand15 = this.operand;
                String s15 = event15.name;
                CustomSoundEvent event2 = (CustomSoundEvent) operand15;
                // Each side uses DEFAULT_INSTANCE's name when its valueCase isn't 1, so an event
                // without a detail is compared by that default name.
                return s15.equals((event2.valueCase == 1 ? (SoundEventDetail) event2.value : SoundEventDetail.DEFAULT_INSTANCE).name);
            case 17:
                // Matches on path; any kind above 19 or below 0 falls to default and behaves the
                // same way.
                return ((SoundEventSettings) arg).path.equals(this.operand);
            case 18:
                // Same name test as kind 15, but it reads the settings from the map entry's value.
                return ((SoundEventSettings) ((Map.Entry) arg).getValue()).name.equals(this.operand);
            case 19:
                CustomSoundEvent senseId19 = (CustomSoundEvent) arg;
                SoundEventDetail event19 = senseId19.valueCase == 1 ? (SoundEventDetail) senseId19.value : SoundEventDetail.DEFAULT_INSTANCE;
                Object operand19 = this.operand;
                // Optional.get throws NoSuchElementException when the operand is empty, so this
                // kind needs a present value.
                return event19.name.equals(((Optional) operand19).get());
            default:
                return ((SoundEventSettings) arg).path.equals(this.operand);
        }
    }
}
