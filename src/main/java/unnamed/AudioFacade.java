package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An audio node in front of a sound detector: it receives the audio like any AudioSink and tells
 * the listeners in detectedLabels what it detects. SoundEventDetector2 feeds it and listens to it.
 */
public abstract class AudioFacade implements AudioSink {
  /** Listeners of the detected labels, told in the order they were added. */
  public final List detectedLabels = new CopyOnWriteArrayList();
}
