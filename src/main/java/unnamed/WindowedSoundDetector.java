package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.common.collect.ImmutableMap;

/**
 * Detects sustained sounds for DetectorSoundPolicy, from the config DetectorConfigBuilder builds:
 * a rule label fires when its mean score over the last window (items, a Duration) reaches the
 * threshold (weight), once the scores seen span the whole window. A child label of the rule whose
 * score in the current frame is above the rule's child threshold is returned in its place.
 */
public final class WindowedSoundDetector {
  private final Duration window;
  private final float threshold;
  private final ImmutableMap rules;
  /** Per rule label: the (time, score) pairs seen within the window, oldest first. */
  private final Map<SoundEventLabel, Deque<Object[]>> history = new HashMap<>();

  public WindowedSoundDetector(KeyedTimeWindow config) {
    this.window = (Duration) config.items;
    this.threshold = config.weight;
    this.rules = (ImmutableMap) config.map;
  }

  public void reset() {
    history.clear();
  }

  /** The label detected at this frame, or NO_SOUND_EVENT_DETECTED. */
  public SoundEventLabel process(List<NamedValue> namedValues, Instant timestamp) {
    SoundEventLabel detected = SoundEventLabel.NO_SOUND_EVENT_DETECTED;
    for (Object entry : rules.values()) {
      KeyedTimeWindow rule = (KeyedTimeWindow) entry;
      SoundEventLabel label = (SoundEventLabel) rule.map;
      Deque<Object[]> scores = history.computeIfAbsent(label, k -> new ArrayDeque<>());
      scores.addLast(new Object[] {timestamp, scoreOf(label, namedValues)});
      Instant start = timestamp.minus(window);
      boolean spansWindow = false;
      while (!scores.isEmpty() && ((Instant) scores.peekFirst()[0]).isBefore(start)) {
        scores.removeFirst();
        spansWindow = true;
      }
      if (!spansWindow && !((Instant) scores.peekFirst()[0]).equals(start)) {
        continue;
      }
      float sum = 0f;
      for (Object[] score : scores) {
        sum += (Float) score[1];
      }
      if (detected == SoundEventLabel.NO_SOUND_EVENT_DETECTED && sum / scores.size() >= threshold) {
        detected = label;
        if (rule.items != null) {
          for (Object child : (List) rule.items) {
            if (scoreOf((SoundEventLabel) child, namedValues) > rule.weight) {
              detected = (SoundEventLabel) child;
              break;
            }
          }
        }
      }
    }
    return detected;
  }

  private static float scoreOf(SoundEventLabel label, List<NamedValue> namedValues) {
    for (NamedValue value : namedValues) {
      if (label.labelName.equals(value.name) || label.mid.equals(value.name)) {
        return value.value;
      }
    }
    return 0f;
  }
}
