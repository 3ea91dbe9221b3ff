package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import com.google.common.flogger.GoogleLogger;

/**
 * Reads the data from a WAV file into ByteBuffer chunks simulating the incoming real time data from
 * a microphone.
 */
public final class WavFileManager extends AudioInputManager {
  private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/common/WavFileManager");
  private final boolean loop;

  private final float msPerBuffer;

  // The time in milliseconds at which reading started.
  private long startTimeMillis;

  private int framesRead;
  public boolean isOpen;

  private final InputStream inputStream;

  public WavFileReader wavFile;

  /**
   * Creates a WavFileManager which will have fill() return audio at the same
   * rate as if the audio was being received from a microphone.
   *
   * @param inputStream           - InputStream (that contains a Wave File) that needs to processed (should only
   *                              support mono WAV files)
   * @param sampleRate            - sample rate the audio should be played at
   * @param frameRateNumerator    - numerator for number of audio frames to read in per second
   * @param frameRateDenominator  - denominator for number of audio frames to read in per second
   * @param loop                  - when the WAV file has completed playing, should playback begin again
   */

  public WavFileManager(
      InputStream inputStream,
      int sampleRate,
      int frameRateNumerator,
      int frameRateDenominator,
      boolean loop) {
    super(sampleRate, 1, frameRateNumerator, frameRateDenominator);
    this.wavFile = null;
    this.isOpen = false;
    this.msPerBuffer = (frameRateNumerator / (float) sampleRate) * 1000;
    this.inputStream = inputStream;
    this.loop = loop;
  }

  @Override
  public final int fill(byte[] buffer) {
    // At the end of the file, rewind when looping; otherwise signal the end.
    if (wavFile.isAtEnd()) {
      if (!loop) {
        return -1;
      }
      wavFile.rewind();
    }

    byte[] dataToSend = wavFile.getNextChunk();
    // A chunk that doesn't match the buffer size is not sent; when looping, reading restarts
    // from the beginning.
    if (dataToSend.length != buffer.length) {
      if (!loop) {
        return -1;
      }
      wavFile.rewind();
      dataToSend = wavFile.getNextChunk();
    }

    System.arraycopy(dataToSend, 0, buffer, 0, dataToSend.length);

    // For a real time recording, simulate an almost real time incoming data flow.
    final long currentTimeMillis = System.currentTimeMillis();
    final long sleepTimeMillis =
        startTimeMillis + (long) (framesRead * msPerBuffer) - currentTimeMillis;
    if (sleepTimeMillis > 0) {
      try {
        TimeUnit.MILLISECONDS.sleep(sleepTimeMillis);
      } catch (InterruptedException e) {
        ((GoogleLogger.Api) logger.atSevere()).withInjectedLogSite(
                "com/google/audio/hearing/common/WavFileManager",
                "simulateRealTimeDelay",
                173,
                "WavFileManager.java")
            .log("simualteRealTimeDelay - sleep() was interrupted.");
      }
    }

    framesRead++;

    return dataToSend.length;
  }

  @Override
  protected final void onStop() {
    this.isOpen = false;
    this.wavFile = null;
  }

  @Override
  public final boolean isRunning() {
    return this.wavFile != null && this.isOpen;
  }

  @Override
  protected final boolean canStart() {
    if (isRunning()) return false;

    if (this.wavFile == null) {
      try {
        if (inputStream == null) {
          throw new IOException("InputStream is null");
        }

        this.wavFile = new WavFileReader(inputStream, super.frameLength);
      } catch (final IOException e) {
        ((GoogleLogger.Api)
                ((GoogleLogger.Api) logger.atWarning()).withCause(e))
            .withInjectedLogSite("com/google/audio/hearing/common/WavFileManager", "initWavFile", 119, "WavFileManager.java")
            .log("WavFileManager couldn't open the WavFile.");
        this.wavFile = null;
      }

      if (this.wavFile != null && this.wavFile.getChannelCount() != 1) {
        ((GoogleLogger.Api) logger.atWarning())
            .withInjectedLogSite("com/google/audio/hearing/common/WavFileManager", "initWavFile", 125, "WavFileManager.java")
            .log("WavFileManager only supports for mono WAVs.");
        this.wavFile = null;
      }

      // The WAV file's sample rate has to match the sample rate of this manager.
      if (this.wavFile != null && this.wavFile.getSampleRate() != this.sampleRate) {
        ((GoogleLogger.Api) logger.atWarning())
            .withInjectedLogSite("com/google/audio/hearing/common/WavFileManager", "initWavFile", 128, "WavFileManager.java")
            .log("WavFile had an incompatible sample rate. %d %d", wavFile.getSampleRate(), sampleRate);
        this.wavFile = null;
      }
    }

    if (this.wavFile != null) {
      this.isOpen = true;
      this.startTimeMillis = System.currentTimeMillis();
      this.framesRead = 0;
      return true;
    } else {
      return false;
    }
  }

  @Override
  protected final boolean isStarted() {
    if (this.wavFile == null) {
      ((GoogleLogger.Api) logger.atSevere())
          .withInjectedLogSite("com/google/audio/hearing/common/WavFileManager", "stopImpl", 157, "WavFileManager.java")
          .log("stopImpl() called on WavFileManager redundantly.");
      return false;
    }
    this.isOpen = false;
    return true;
  }
}
