package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Turns the audio a WavLogger holds into the bytes of a WAV file, for a feedback attachment. */
public final class AudioRecordingEncoder {

  private AudioRecordingEncoder() {}

  /** The whole buffered audio, from 0 s to its duration, as one WAV file. */
  public static byte[] encode(WavLogger recording) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    try {
      recording.save(stream, 0f, recording.getDurationSeconds());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return stream.toByteArray();
  }
}
