/*
 * Enum of recognition modes, each carrying a wire number. fromNumber maps 0, 1 and 2 back to
 * constants and returns null for any other number, and toString prints the number rather than the
 * name.
 */
package unnamed;

public enum RecognitionMode implements ProtoEnum {
  AUTO(0),
  CLOUD_ONLY(1),
  OFFLINE_ONLY(2),
  ;

  public final int value;

  private RecognitionMode(int value) {
    this.value = value;
  }

  public static RecognitionMode fromNumber(int number) {
    switch (number) {
      case 0: return AUTO;
      case 1: return CLOUD_ONLY;
      case 2: return OFFLINE_ONLY;
      default: return null;
    }
  }

  @Override
  public final int getNumber() {
    return this.value;
  }

  @Override
  public final String toString() {
    return Integer.toString(this.value);
  }
}
