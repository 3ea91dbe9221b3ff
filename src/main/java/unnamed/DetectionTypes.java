package unnamed;

/** AudioInputInfo's input-type enum under the name DolphinSoundListener uses; see AudioInputTypes. */
public final class DetectionTypes {
  /** forNumber: the case value of a number, 0 if the number names no value. */
  public static int fromValue(int number) {
    return AudioInputTypes.typeOf(number);
  }

  private DetectionTypes() {}
}
