/*
 * Audio arrives through write() into a circular byte buffer sized for the given seconds of 16-bit,
 * 16 kHz mono. save() reads every available byte under a fair lock, cuts out the requested time
 * range and writes it with a RIFF/WAVE header. The lock is held only while the buffer is touched,
 * so writing to the output stream never blocks incoming audio. configure accepts one channel and
 * ignores the sample rate.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.locks.ReentrantLock;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Preconditions;

/**
 * Keeps recent mono 16 kHz audio in a circular buffer and can save a range of it as a WAV file.
 */
public final class WavLogger implements AudioSink {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/audio/hearing/common/WavLogger");

  public final float seconds;
  private final CircularByteBuffer buffer;
  private final ReentrantLock lock = new ReentrantLock(true);
  final WavIo wavHeader = new WavIo();
  final CircularBufferCursor reader;
  private int sampleCount = 0;

  public WavLogger(float seconds) {
    this.seconds = seconds;
    float secondsInt16 = seconds * 16000f;
    // Two bytes per sample: for example, 2.5 s gives 40000 samples and an 80000-byte buffer.
    buffer = new CircularByteBuffer((int) (secondsInt16 + secondsInt16));
    reader = buffer.newReader(false);
    wavHeader.channels = 1;
    wavHeader.sampleIndex = 16000;
  }

  @Override
  public final int getAvailable() {
    return 1;
  }

  @Override
  public final void configure(int channels, int samplesPerSecond) {
    if (channels > 1) {
      throw new IllegalArgumentException("Currently this class does not support multichannel audio");
    }
  }

  @Override
  public final void start() {}

  @Override
  public final void write(byte[] buf, int requested) {
    lock.lock();
    try {
      buffer.write(buf, requested);
      // Counts buffered samples at two bytes each; getDurationSeconds divides this count by 16000.
      sampleCount = reader.available() / 2;
    } finally {
      lock.unlock();
    }
  }

  @Override
  public final void stop() {}

  public final float getDurationSeconds() {
    return sampleCount / 16000f;
  }

  public final void save(OutputStream stream, float startSeconds, float endSeconds)
      throws IOException {
    Preconditions.checkArgument(startSeconds <= endSeconds, "Failed to save, start position is after end position.");
    byte[] samples;
    lock.lock();
    int available;
    try {
      available = reader.available();
      samples = new byte[available];
      Preconditions.checkArgument(reader.read(samples, available), "Failed to save, cannot read samples from buffer.");
    } finally {
      lock.unlock();
    }
    // Seconds become byte offsets at 32000 bytes per second. With 64000 bytes buffered, 0.5 to 1.5
    // s gives start 16000 and length 32000, and an end past the buffer is cut to the bytes
    // available.
    int start = Math.min((int) ((startSeconds + startSeconds) * 16000f), available);
    int length = (int) ((endSeconds + endSeconds) * 16000f);
    length = Math.min(length - start, available - start);
    byte[] chopped = new byte[length];
    System.arraycopy(samples, start, chopped, 0, chopped.length);
    wavHeader.data = new byte[chopped.length];
    System.arraycopy(chopped, 0, wavHeader.data, 0, chopped.length);

    WavIo.checkState(wavHeader.data != null, "Data must be set");
    WavIo.checkState(wavHeader.sampleIndex > 0, "Sample rate must be set");
    int channels = wavHeader.channels;
    int bitsPerSample = wavHeader.bitsPerSample;
    int frameSize = bitsPerSample / 8 * channels;
    int dataLength = wavHeader.data.length;
    // Only whole frames are written.
    int frameAlignedLength = dataLength - dataLength % frameSize;
    int fmtChunkSize = 16;
    // The extensible format is used for more than 16 bits or more than 2 channels.
    boolean extensible = bitsPerSample > 16 || channels > 2;
    if (extensible) {
      fmtChunkSize = 40;
    }
    WavIo.writeFourCc(stream, "RIFF");
    int padding = frameAlignedLength % 2;
    // The RIFF size counts everything after its own field: 20 bytes for WAVE and the fmt and data
    // chunk headers, then the fmt body, the data and any pad byte.
    WavIo.writeInt(stream, fmtChunkSize + 20 + frameAlignedLength + padding);
    WavIo.writeFourCc(stream, "WAVE");
    WavIo.writeFourCc(stream, "fmt ");
    WavIo.writeInt(stream, fmtChunkSize);
    WavIo.writeShort(stream, extensible ? -2 : 1);
    WavIo.writeShort(stream, wavHeader.channels);
    WavIo.writeInt(stream, wavHeader.sampleIndex);
    WavIo.writeInt(stream, wavHeader.channels * wavHeader.sampleIndex * (wavHeader.bitsPerSample / 8));
    WavIo.writeShort(stream, wavHeader.channels * (wavHeader.bitsPerSample / 8));
    WavIo.writeShort(stream, wavHeader.bitsPerSample);
    if (extensible) {
      // The extension grows the fmt body from 16 to 40 bytes: a size of 22, then valid bits, a
      // channel mask of 0, and format code 1 followed by the bytes of WavIo.WAV_HEADER.
      WavIo.writeShort(stream, 22);
      WavIo.writeShort(stream, wavHeader.bitsPerSample);
      WavIo.writeInt(stream, 0);
      WavIo.writeShort(stream, 1);
      stream.write(WavIo.WAV_HEADER);
    }
    WavIo.writeFourCc(stream, "data");
    WavIo.writeInt(stream, frameAlignedLength);
    stream.write(wavHeader.data, 0, frameAlignedLength);
    // An odd data length gets one zero pad byte, which counts in the RIFF size but not in the data
    // chunk size.
    if (padding == 1) {
      stream.write(0);
    }
    stream.flush();
    logger.atInfo()
        .withInjectedLogSite("com/google/audio/hearing/common/WavLogger", "save", 98, "WavLogger.java")
        .log("Saved %d samples (%.2f s).", chopped.length >> 1, chopped.length / 32000f);
  }
}
