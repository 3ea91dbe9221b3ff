/*
 * A single Predicate class whose test behaviour is picked by an integer mode passed to the
 * constructor, with operand as the value or object each mode compares against. Modes 0 to 19 each
 * cast the tested object and the operand to the types that mode expects, and every other mode
 * falls to the default branch. and, negate and or ignore the mode and use Predicate's default
 * composition.
 */
package unnamed;

import android.speech.tts.Voice;

import com.google.mediapipe.framework.Packet;

import java.time.Duration;
import java.time.Instant;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableMap;

public final class SwitchablePredicate implements Predicate {

  /**
   * Picks the branch in test; a mode without its own case falls to the default branch.
   */
  private final int mode;

  /**
   * Comparison target whose type depends on the mode, for example a String, Locale, map,
   * controller or packet.
   */
  public final Object operand;

  public SwitchablePredicate(Object operand, int mode) {
    this.mode = mode;
    this.operand = operand;
  }

  @Override
  public Predicate and(Predicate predicate) {
    return switch (this.mode) {
      default -> Predicate.super.and(predicate);
    };
  }

  @Override
  public Predicate negate() {
    return switch (this.mode) {
      default -> Predicate.super.negate();
    };
  }

  @Override
  public Predicate or(Predicate predicate) {
    return switch (this.mode) {
      default -> Predicate.super.or(predicate);
    };
  }

  @Override
  public boolean test(Object object) {
    return switch (this.mode) {
      case 0 -> {
        SoundEventItem state = (SoundEventItem) object;
        Duration duration = SoundChipViewModel.DEFAULT_DURATION;
        yield state.getSoundId().equals(operand);
      }
      case 1 -> {
        EventInfo eventInfo = (EventInfo) object;
        Duration duration = SoundChipViewModel.DEFAULT_DURATION;
        yield eventInfo.id.equals(((RecordingData) operand).audioData);
      }
      case 2 -> {
        ListItem listItem = (ListItem) object;
        String key = listItem.label;
        ImmutableMap map = (ImmutableMap) operand;
        // The label must be in the map and its score must reach that label's threshold. With
        // {"bark": 0.5}, a score of 0.6 passes and 0.4 fails; a missing label fails before the map
        // value is unboxed.
        yield map.containsKey(key) && listItem.score >= (Float) map.get(listItem.label);
      }
      case 3 -> {
        BiasWordEntry entry = (BiasWordEntry) object;
        BiasWordMatcher matcher = (BiasWordMatcher) operand;
        // Modes 3, 4 and 5 run the same check: the entry's text must equal the matcher's last
        // matched word.
        yield entry.text.equals(matcher.lastMatchedWord);
      }
      case 4 -> {
        BiasWordEntry entry = (BiasWordEntry) object;
        BiasWordMatcher matcher = (BiasWordMatcher) operand;
        yield entry.text.equals(matcher.lastMatchedWord);
      }
      case 5 -> {
        BiasWordEntry entry = (BiasWordEntry) object;
        BiasWordMatcher matcher = (BiasWordMatcher) operand;
        yield entry.text.equals(matcher.lastMatchedWord);
      }
      case 6 -> {
        LanguagePackState state = (LanguagePackState) object;
        Duration duration = SoundChipViewModel.DEFAULT_DURATION;
        // Only an entry with status 3 can pass, and only when its locale differs from the operand
        // locale.
        if (state.status == 3) {
          Locale locale = (Locale) operand;
          yield !locale.equals(state.locale);
        }
        yield false;
      }
      case 7 -> {
        CharSequence text = ((TextMessage) object).text;
        // A null text never matches, and a non-null text must have exactly the same characters as
        // the operand string.
        yield text != null && ((String) operand).contentEquals(text);
      }
      case 8 -> {
        SoundEventLabel label = (SoundEventLabel) object;
        ImmutableMap set = (ImmutableMap) operand;
        yield set.containsKey(label);
      }
      case 9 -> {
        SoundEventLabel label = (SoundEventLabel) object;
        SoundEventController controller = (SoundEventController) operand;
        RecognizerType recognizerType = RecognizerType.DOLPHIN;

        // Passes when the event source has no active DOLPHIN client, or when the label is not
        // among the registry's known sound events.
        yield
            !controller.eventSource.isClientActive(recognizerType) ||
            !SoundEventRegistry.getSoundEventMap().containsKey(label);
      }
      case 10 -> {
        SoundEventLabel label = (SoundEventLabel) object;
        SoundEventController controller = (SoundEventController) operand;
        // Looks up the detector's entry for the label and passes when that entry's label has not
        // been dismissed.
        SoundEventInfo entry = (SoundEventInfo) controller.detector.get(label);
        yield !controller.dismissedSounds.contains(entry.label);
      }
      case 11 -> {
        SoundEventLabel label = (SoundEventLabel) object;
        SoundEventController controller = (SoundEventController) operand;

        yield !controller.mergedSounds.contains(label);
      }
      case 12 -> {
        Map.Entry entry = (Map.Entry) object;
        Instant now = SoundEventController.clock.instant();
        SoundEventController controller = (SoundEventController) operand;
        Duration lastUpdate = SoundEventController.HIDE_DELAY;

        // Expired when the stored instant lies before now minus the recommended timeout. With a 10
        // s timeout and now at 100 s, a value of 85 s is expired and one of 95 s is not.
        boolean expired =
          now
            .minus(ResponseStoreHolder.getRecommendedTimeout(controller.context, lastUpdate))
            .isAfter((Instant) entry.getValue());

        yield expired;
      }
      case 13 -> {
        Voice item = (Voice) object;
        int voiceIndex = VoiceUtils.ZERO;
        // Both tags are lowercased, so an operand "en" matches a voice locale that normalizes to
        // "en-us".
        String language = LanguageLocaleUtils.parseLocale(item.getLocale().toLanguageTag())
            .toLanguageTag()
            .toLowerCase(Locale.getDefault());
        String languageTag = ((String) operand).toLowerCase(Locale.getDefault());

        yield language.startsWith(languageTag);
      }
      case 14 -> {
        Map.Entry e = (Map.Entry) object;
        yield ((List) operand).contains(e.getKey());
      }
      case 15 -> {
        String userLabel = (String) object;
        GoogleLogger logger = CustomSoundsDetector.LOGGER;
        NamedValue label = (NamedValue) operand;

        yield userLabel.equals(label.name);
      }
      case 16 -> {
        Long timeBytes = (Long) object;
        GoogleLogger logger = CustomSoundsDetector.LOGGER;
        // The difference is taken in microseconds. For example, a() = 5,000,000 and a stored time
        // of 1,000,000 give 4 s, which passes only when BUFFER_DURATION is shorter than 4 s.
        long l = ((Packet) operand).a() - (long) timeBytes;
        Duration duration = Duration.of(l, java.time.temporal.ChronoUnit.MICROS);
        yield CustomSoundsDetector.BUFFER_DURATION.compareTo(duration) < 0;
      }
      case 17 -> {
        Map.Entry entry = (Map.Entry) object;
        SoundEvent2 event2 = (SoundEvent2) entry.getValue();

        yield event2.soundSensing.sounds_.stream().noneMatch(new ModePredicate(6));
      }
      case 18 -> {
        Map.Entry entry = (Map.Entry) object;
        GoogleLogger logger = CustomSoundsDetector.LOGGER;
        SoundEvent2 event2 = (SoundEvent2) entry.getValue();

        // Maps each sound to a name and reuses mode 15 with the same operand, so the entry passes
        // when any name equals the operand's name.
        yield event2.soundSensing.sounds_.stream()
            .map(new FunctionAdapter(7)).
            anyMatch(new SwitchablePredicate(operand, 15));
      }
      case 19 -> {
        Instant instant = (Instant) object;
        // Passes when the instant lies more than BUFFER_DURATION before the operand instant.
        yield instant.isBefore(((Instant) operand).minus(CustomSoundsDetector.BUFFER_DURATION));
      }
      default -> {
        Map.Entry entry = (Map.Entry) object;
        GoogleLogger logger = CustomSoundsDetector.LOGGER;

        // Ignores the tested object and passes whenever the operand batch holds at least one item.
        yield ((RecordingBatch) operand).items.isEmpty() == false;
      }
    };
  }
}
