package com.google.audio.hearing.common.resample;

/** Conversions of audio between the byte form the recorder gives and float samples. */
public final class ResamplerUtil {
  private ResamplerUtil() {}

  /**
   * 16-bit little-endian PCM bytes as samples in [-1, 1): length bytes from offset give length / 2
   * samples.
   */
  public static float[] audioBytesToAudioSamples(byte[] data, int offset, int length) {
    float[] samples = new float[length / 2];
    for (int i = 0; i < samples.length; i++) {
      int low = data[offset + 2 * i] & 0xff;
      int high = data[offset + 2 * i + 1];
      samples[i] = (short) ((high << 8) | low) / 32768f;
    }
    return samples;
  }
}
