/*
 * Transforms an input float array by writing results into a caller-supplied output array.
 */
package unnamed;

public interface FloatProcessor {
  public void process(float[] inputBuffer, float[] outputBuffer);
}
