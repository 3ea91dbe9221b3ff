package unnamed;

import android.speech.tts.Voice;

import com.google.mediapipe.framework.Packet;

import j$.time.Duration;
import j$.time.Instant;
import j$.util.Collection$_EL;
import j$.util.Optional;
import j$.util.function.Predicate$_CC;
import j$.util.stream.Stream;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * One predicate type serves many filters. kind picks the test and fixes what operand and the
 * argument must be; a mismatch fails with ClassCastException in test.
 */
public final class FilterPredicate implements Predicate {
    private final int kind;
    public final Object operand;

    public FilterPredicate(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    /**
     * Composition does not depend on kind: every branch calls the same default. negate and or
     * below follow the same pattern.
     */
    public final Predicate and(Predicate other) {
        switch (kind) {
            case 0:
                return Predicate$_CC.$default$and(this, other);
            case 1:
                return Predicate$_CC.$default$and(this, other);
            case 2:
                return Predicate$_CC.$default$and(this, other);
            case 3:
                return Predicate$_CC.$default$and(this, other);
            case 4:
                return Predicate$_CC.$default$and(this, other);
            case 5:
                return Predicate$_CC.$default$and(this, other);
            case 6:
                return Predicate$_CC.$default$and(this, other);
            case 7:
                return Predicate$_CC.$default$and(this, other);
            case 8:
                return Predicate$_CC.$default$and(this, other);
            case 9:
                return Predicate$_CC.$default$and(this, other);
            case 10:
                return Predicate$_CC.$default$and(this, other);
            case 11:
                return Predicate$_CC.$default$and(this, other);
            case 12:
                return Predicate$_CC.$default$and(this, other);
            case 13:
                return Predicate$_CC.$default$and(this, other);
            case 14:
                return Predicate$_CC.$default$and(this, other);
            case 15:
                return Predicate$_CC.$default$and(this, other);
            case 16:
                return Predicate$_CC.$default$and(this, other);
            case 17:
                return Predicate$_CC.$default$and(this, other);
            case 18:
                return Predicate$_CC.$default$and(this, other);
            case 19:
                return Predicate$_CC.$default$and(this, other);
            default:
                return Predicate$_CC.$default$and(this, other);
        }
    }

    public final Predicate negate() {
        switch (kind) {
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
            case 19:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public final Predicate or(Predicate other) {
        switch (kind) {
            case 0:
                return Predicate$_CC.$default$or(this, other);
            case 1:
                return Predicate$_CC.$default$or(this, other);
            case 2:
                return Predicate$_CC.$default$or(this, other);
            case 3:
                return Predicate$_CC.$default$or(this, other);
            case 4:
                return Predicate$_CC.$default$or(this, other);
            case 5:
                return Predicate$_CC.$default$or(this, other);
            case 6:
                return Predicate$_CC.$default$or(this, other);
            case 7:
                return Predicate$_CC.$default$or(this, other);
            case 8:
                return Predicate$_CC.$default$or(this, other);
            case 9:
                return Predicate$_CC.$default$or(this, other);
            case 10:
                return Predicate$_CC.$default$or(this, other);
            case 11:
                return Predicate$_CC.$default$or(this, other);
            case 12:
                return Predicate$_CC.$default$or(this, other);
            case 13:
                return Predicate$_CC.$default$or(this, other);
            case 14:
                return Predicate$_CC.$default$or(this, other);
            case 15:
                return Predicate$_CC.$default$or(this, other);
            case 16:
                return Predicate$_CC.$default$or(this, other);
            case 17:
                return Predicate$_CC.$default$or(this, other);
            case 18:
                return Predicate$_CC.$default$or(this, other);
            case 19:
                return Predicate$_CC.$default$or(this, other);
            default:
                return Predicate$_CC.$default$or(this, other);
        }
    }

    /**
     * Kinds outside 0 to 19 fall to the default branch, which runs the same test as kind 17.
     */
    @Override
    public final boolean test(Object arg) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 compare against the matcher's current matchedText, so the result
                // changes whenever findWordIndex records a new match.
                return ((BiasPhrase) arg).text.equals(((BiasWordMatcher) this.operand).matchedText);
            case 1:
                return ((BiasPhrase) arg).text.equals(((BiasWordMatcher) this.operand).matchedText);
            case 2:
                SoundLabel soundLabel = (SoundLabel) arg;
                return ((KeyedMap) this.operand).containsKey(soundLabel);
            case 3:
                SoundLabel soundLabel2 = (SoundLabel) arg;
                Object controller = this.operand;
                RecognizerType typeDolphin = RecognizerType.DOLPHIN;
                // True unless both hold: the controller's config supports DOLPHIN and the label is
                // in the intent factory's map.
                if (!((SoundEventController) controller).controllerConfig.supports(typeDolphin) || !IntentFactory.getSoundLabelMap().containsKey(soundLabel2)) {
                    return true;
                }
                return false;
            case 4:
                SoundEventController eventController3 = (SoundEventController) this.operand;
                // The label must already be a key of soundEventMap; otherwise get returns null and
                // reading label throws NullPointerException.
                SoundLabel proximateLabel = ((SoundRecord) eventController3.soundEventMap.get((SoundLabel) arg)).label;
                return !eventController3.dismissedLabels.contains(proximateLabel);
            case 5:
                return !((SoundEventController) this.operand).mergedLabels.contains((SoundLabel) arg);
            case 6:
                Map.Entry entry2 = (Map.Entry) arg;
                Instant instant = SoundEventController.defaultInstance.now();
                SoundEventController eventController2 = (SoundEventController) this.operand;
                Duration base2 = SoundEventController.footerDisplayDelay;
                // True when the entry's instant is strictly before now minus the accessibility
                // timeout derived from footerDisplayDelay.
                return instant.minus(ScribeUtils2.getAccessibilityTimeout(eventController2.context, base2)).isAfter((Instant) entry2.getValue());
            case 7:
                Voice voice4 = (Voice) arg;
                int i = VoiceUtils.ZERO;
                // Both sides are lowercased with the default locale, so this is a case-insensitive
                // prefix match: an operand "en" matches a tag that lowercases to "en-us".
                String s5 = LanguageNames.canonicalize(voice4.getLocale().toLanguageTag()).toLanguageTag().toLowerCase(Locale.getDefault());
                Object operand7 = this.operand;
                Locale locale2 = Locale.getDefault();
                return s5.startsWith(((String) operand7).toLowerCase(locale2));
            case 8:
                Object key2 = ((Map.Entry) arg).getKey();
                return ((List) this.operand).contains(key2);
            case 9:
                String id = (String) arg;
                evy logger = Constants2.LOGGER;
                return id.equals(((NamedValue) this.operand).name);
            case 10:
                Long syncTime = (Long) arg;
                evy logger5 = Constants2.LOGGER;
                // Takes the packet's a() minus the argument. The test is true only when this gap
                // is strictly longer than WINDOW, so a gap equal to WINDOW gives false.
                Duration delta = IdUtils.toDuration(((Packet) this.operand).a() - syncTime);
                return Constants2.WINDOW.compareTo(delta) < 0;
            case 11:
                Stream longStream = Collection$_EL.stream(((DetectedEvent) ((Map.Entry) arg).getValue()).soundSensing.events);
                return !longStream.anyMatch(new ValuePredicate(19));
            case 12:
                Map.Entry entry7 = (Map.Entry) arg;
                evy logger6 = Constants2.LOGGER;
                // The operand must be a NamedValue, because the mapped event values are compared
                // to its name through kind 9.
                Stream longStream2 = Collection$_EL.stream(((DetectedEvent) entry7.getValue()).soundSensing.events).map(new ModeFunction(12));
                Object operand12 = this.operand;
                return longStream2.anyMatch(new FilterPredicate(operand12, 9));
            case 13:
                Instant now = (Instant) arg;
                Object operand13 = this.operand;
                Duration duration = Constants2.WINDOW;
                // The comparison is strict: an instant exactly WINDOW before the operand gives
                // false.
                return now.isBefore(((Instant) operand13).minus(duration));
            case 14:
                Map.Entry entry9 = (Map.Entry) arg;
                evy logger7 = Constants2.LOGGER;
                // The entry is never consulted, so every entry gets the same answer.
                return !((ListHolder) this.operand).items.isEmpty();
            case 15:
                // Kinds 15, 17, 18 and the default call equals on the argument's field. A null
                // operand gives false, while a null name or path throws.
                return ((SoundEventSettings) arg).name.equals(this.operand);
            case 16:
                SoundEvent senseId = (SoundEvent) arg;
                // valueCase 1 means value holds a SoundEventDetail; any other case uses the
                // default instance's name. So two events without a detail compare equal here.
                SoundEventDetail event15 = senseId.valueCase == 1 ? (SoundEventDetail) senseId.value : SoundEventDetail.DEFAULT_INSTANCE;
                Object operand15 = this.operand;
                String s15 = event15.name;
                SoundEvent event2 = (SoundEvent) operand15;
                return s15.equals((event2.valueCase == 1 ? (SoundEventDetail) event2.value : SoundEventDetail.DEFAULT_INSTANCE).name);
            case 17:
                return ((SoundEventSettings) arg).path.equals(this.operand);
            case 18:
                return ((SoundEventSettings) ((Map.Entry) arg).getValue()).name.equals(this.operand);
            case 19:
                SoundEvent senseId19 = (SoundEvent) arg;
                SoundEventDetail event19 = senseId19.valueCase == 1 ? (SoundEventDetail) senseId19.value : SoundEventDetail.DEFAULT_INSTANCE;
                Object operand19 = this.operand;
                // The operand must be a present Optional; get on an empty one throws
                // NoSuchElementException.
                return event19.name.equals(((Optional) operand19).get());
            default:
                return ((SoundEventSettings) arg).path.equals(this.operand);
        }
    }
}
