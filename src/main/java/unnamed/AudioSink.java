/*
 * Declares a sample sink that is configured, started, written to and stopped.
 */
package unnamed;

public interface AudioSink {

  public void configure(int sampleRate, int sampleCount);

  public int getAvailable();

  public void start();

  public void stop();

  public void write(byte[] samples, int sampleCount);
}
