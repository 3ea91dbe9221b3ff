package com.google.audio.hearing.common;

import unnamed.AudioSink;
import unnamed.FloatBlockProcessor;

/**
 * Measures the loudness of each channel of the 16-bit PCM audio it is given, block by block, and
 * tells its listener two levels per channel in dB: the instantaneous level (the block level
 * smoothed by a fast low-pass at fastSmootherCutoffHz) and the background level (smoothed with
 * backgroundSmootherTimeConstant seconds, which follows a rise only once the level has stayed above
 * it for transientRejectionTime seconds, so short sounds do not lift the background).
 */
public final class BackgroundLevelDetector implements AudioSink {

  /** The smoothing parameters, set field by field before the detector is built. */
  public static final class Params {
    public float fastSmootherCutoffHz = 5.0f;
    public float backgroundSmootherTimeConstant = 2.0f;
    public float transientRejectionTime = 3.5f;
  }

  private final Params params;
  public volatile FloatBlockProcessor listener;
  private int channels = 1;
  private int sampleRate = 16_000;
  private float[] instantaneousLevels = new float[1];
  private float[] backgroundLevels = new float[1];
  private float[] timeAbove = new float[1];
  private boolean first = true;

  public BackgroundLevelDetector(Params params) {
    this.params = params;
  }

  @Override
  public final int getAvailable() {
    return 1;
  }

  @Override
  /** The second value is the frame size in samples; the audio is 16 kHz, whatever its frames. */
  public final synchronized void configure(int channels, int frameSize) {
    this.channels = Math.max(1, channels);
    this.instantaneousLevels = new float[this.channels];
    this.backgroundLevels = new float[this.channels];
    this.timeAbove = new float[this.channels];
    this.first = true;
  }

  @Override
  public final void start() {}

  @Override
  public final void stop() {}

  @Override
  public final synchronized void write(byte[] samples, int sampleCount) {
    int frames = sampleCount / (2 * this.channels);
    if (frames <= 0 || this.sampleRate <= 0) {
      return;
    }
    float seconds = frames / (float) this.sampleRate;
    float fastAlpha =
        (float) (1.0 - Math.exp(-2.0 * Math.PI * this.params.fastSmootherCutoffHz * seconds));
    float backgroundAlpha =
        (float) (1.0 - Math.exp(-seconds / Math.max(1e-3f, this.params.backgroundSmootherTimeConstant)));
    for (int channel = 0; channel < this.channels; channel++) {
      double sumOfSquares = 0.0;
      for (int frame = 0; frame < frames; frame++) {
        int index = 2 * (frame * this.channels + channel);
        double value = (short) ((samples[index] & 0xFF) | (samples[index + 1] << 8));
        sumOfSquares += value * value;
      }
      // Power in dB over one sample step; silence gives 0.
      float level = (float) (10.0 * Math.log10(sumOfSquares / frames + 1.0));
      if (this.first) {
        this.instantaneousLevels[channel] = level;
        this.backgroundLevels[channel] = level;
        continue;
      }
      float fast = this.instantaneousLevels[channel] + fastAlpha * (level - this.instantaneousLevels[channel]);
      this.instantaneousLevels[channel] = fast;
      float background = this.backgroundLevels[channel];
      if (fast > background) {
        this.timeAbove[channel] += seconds;
        if (this.timeAbove[channel] >= this.params.transientRejectionTime) {
          this.backgroundLevels[channel] = background + backgroundAlpha * (fast - background);
        }
      } else {
        this.timeAbove[channel] = 0f;
        this.backgroundLevels[channel] = background + backgroundAlpha * (fast - background);
      }
    }
    this.first = false;
    FloatBlockProcessor listener = this.listener;
    if (listener != null) {
      listener.process(this.instantaneousLevels.clone(), this.backgroundLevels.clone());
    }
  }
}
