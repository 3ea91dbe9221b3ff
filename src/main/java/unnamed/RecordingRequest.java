package unnamed;

import java.util.List;

/**
 * A request to save the buffered audio around a detection (CustomSoundsDetector.saveRecordings):
 * when the detection started, in microseconds of the detector's running time, and the labels it
 * is saved for (none: the whole buffer).
 */
public class RecordingRequest {
  public final long startTimeMicros;
  public final List labels;

  public RecordingRequest(long startTimeMicros, List labels) {
    this.startTimeMicros = startTimeMicros;
    this.labels = labels;
  }
}
