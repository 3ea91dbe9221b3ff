package unnamed;

/** Turns the audio an engine's WavLogger holds into WAV bytes for a feedback attachment. */
public final class WavRecordings {

  private WavRecordings() {}

  /** Everything the logger holds now, as one WAV file. */
  public static byte[] toBytes(WavLogger recording) {
    return AudioRecordingEncoder.encode(recording);
  }
}
