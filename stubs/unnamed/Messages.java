// Stand-in for the TensorFlow Lite message helper SoundEventDetector calls.
package unnamed;

public final class Messages {
  private Messages() {}

  public static String withNumber(int number, String prefix) {
    return prefix + number;
  }
}
