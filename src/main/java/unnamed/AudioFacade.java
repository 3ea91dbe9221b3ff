package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An audio node in front of a sound detector (DetectionFacade): it receives the audio like any
 * AudioSink and hands what it detects to the listeners in detectedLabels. SoundEventDetector2 feeds
 * it and listens to it.
 */
public abstract class AudioFacade implements AudioSink {
  /** Listeners of the detected sounds, told in the order they were added. */
  public final List detectedLabels = new CopyOnWriteArrayList();

  /** The same listeners, under the name the detection graph's callback reads them by. */
  public final List callbacks = detectedLabels;
}
