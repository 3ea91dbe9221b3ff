package unnamed;

/**
 * Stands in for the obfuscated library exception `goi` (an unchecked exception with a message):
 * thrown by RecognizerPool for a listener registered twice, and caught by the audio engine while
 * it loads its diarization dependencies.
 */
public class goi extends RuntimeException {
  public goi(String message) {
    super(message);
  }
}
