package unnamed;

import java.io.InputStream;
import java.time.Duration;

/**
 * Collects what AppUtils.createStream needs to build the engine's audio input: a microphone stream
 * (channel count, routing, noise suppression when the device has a speech compass) or a WAV file
 * stream (input stream, looping). build() checks the values and hands them over as Params.
 */
public final class AudioSourceBuilder {
  /** The recognizers and detectors work on 16 kHz audio. */
  private static final int DEFAULT_SAMPLE_RATE = 16_000;
  /** 10 ms frames at 16 kHz. */
  private static final int DEFAULT_FRAME_LENGTH = 160;

  public int channelCount = 1;
  public int sampleRate;
  public int frameLength;
  public Duration timeout;
  public AudioRoutingManager settings;
  public boolean speakerEnabled;
  public InputStream inputStream;
  public boolean loop;

  /** Sets the sample rate and the frame length the engine works with. */
  public final void applyDefaults() {
    this.sampleRate = DEFAULT_SAMPLE_RATE;
    this.frameLength = DEFAULT_FRAME_LENGTH;
  }

  /** No extra option is on unless the caller sets it. */
  public final void applyExtras() {
  }

  public final Params build() {
    if (this.sampleRate <= 0 || this.frameLength <= 0 || this.channelCount <= 0) {
      throw new IllegalStateException("Sample rate, frame length and channel count must be positive.");
    }
    return new Params(this);
  }

  /** The built values, under the names AppUtils.createStream reads. */
  public static final class Params {
    public final int sampleRate;
    public final int channels;
    public final int frameLength;
    public final Duration duration;
    public final AudioRoutingManager router;
    public final boolean noiseSuppression;
    public final InputStream inputStream;
    public final boolean loop;

    Params(AudioSourceBuilder builder) {
      this.sampleRate = builder.sampleRate;
      this.channels = builder.channelCount;
      this.frameLength = builder.frameLength;
      this.duration = builder.timeout;
      this.router = builder.settings;
      this.noiseSuppression = builder.speakerEnabled;
      this.inputStream = builder.inputStream;
      this.loop = builder.loop;
    }
  }
}
