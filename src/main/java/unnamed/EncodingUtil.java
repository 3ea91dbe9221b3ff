package unnamed;

/** The audio-encoding enum as OpusEncoder uses it (OGG_OPUS is number 4). */
public final class EncodingUtil {
  /** getNumber: the number of an encoding's case value (the case value minus one). */
  public static int getNumber(int caseValue) {
    return caseValue - 1;
  }

  private EncodingUtil() {}
}
