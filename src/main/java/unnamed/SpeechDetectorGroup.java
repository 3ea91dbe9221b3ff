package unnamed;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The speech detectors that share one speech classifier. Detectors are added before any of them
 * runs (runningDetectors must be empty); each reads the classifier given here, at frameSize
 * samples per second.
 */
public final class SpeechDetectorGroup {
  /** The recognizers and the detectors work on 16 kHz audio. */
  private static final int SAMPLE_RATE = 16_000;

  public final ExtendedAudioSink frameFormat;
  public final int frameSize;
  public final List detectors = new CopyOnWriteArrayList();
  public final Set runningDetectors = ConcurrentHashMap.newKeySet();

  public SpeechDetectorGroup(ExtendedAudioSink classifier) {
    this.frameFormat = classifier;
    this.frameSize = SAMPLE_RATE;
  }
}
