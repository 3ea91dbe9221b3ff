/*
 * Adapts an OggOpusEncoder to AudioEncoder through the native handle stored on it. init checks the
 * encoding and sample rate, flushes any earlier encoder and stores a new handle; encode then feeds
 * raw bytes through that handle, and getEncodedBytes flushes whatever output remains.
 */
package unnamed;

import com.google.audio.hearing.common.OggOpusEncoder;
import com.google.common.collect.ImmutableList;

public final class OpusEncoder implements AudioEncoder {
  final OggOpusEncoder encoder = new OggOpusEncoder();
  /**
   * Only these five rates are accepted; for example, 44100 makes init throw OpusRateException.
   */
  final ImmutableList supportedSampleRates =
      ImmutableList.of(
          8000,
          12000,
          16000,
          24000,
          48000);

  @Override
  public final byte[] getEncodedBytes() {
    return encoder.flush();
  }

  @Override
  public final byte[] encode(byte[] data, int len) {
    // Uses the handle that init stored, so init must run first; only the first len bytes of data
    // are encoded.
    return this.encoder.processAudioBytes(this.encoder.encoderHandle, data, 0, len);
  }

  @Override
  public final void init(int sampleRate, int channels, int outputEncoding, boolean test) {
    try {
      // Any encoding that EncodingUtil.getNumber does not map to 4 is rejected before any native
      // work is done.
      if (EncodingUtil.getNumber(outputEncoding) != 4) {
        throw new RuntimeException("Made OggOpusEncoder for non OGG_OPUS encoding type.");
      }

      if (!supportedSampleRates.contains(sampleRate)) {
        throw new OpusRateException(
            "Opus encoder requires a sample rate of 8kHz, 12kHz, 16kHz, 24kHz, or 48kHz.");
      }

      // Finishes a previously created native encoder before creating a new one.
      if (encoder.encoderHandle != 0L) {
        encoder.flush();
      }
      // The encoding is passed on as outputEncoding - 1, and the returned handle replaces the old
      // one.
      encoder.encoderHandle = encoder.init(channels, outputEncoding - 1, sampleRate, test);
    } catch (Throwable thrown) {
      // Whatever was thrown is rethrown unchanged, so callers see the original OpusRateException
      // or RuntimeException rather than a wrapper.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast erases at run time, so the throwable leaves as its own type; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
