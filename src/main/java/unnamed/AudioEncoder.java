/*
 * Declares an encoder that init configures before encode is called with raw bytes.
 */
package unnamed;

public interface AudioEncoder {

  byte[] getEncodedBytes();

  byte[] encode(byte[] data, int length);

  void init(int sampleRate, int channels, int outputEncoding, boolean badAdcFix);
}
