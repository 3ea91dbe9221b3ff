/*
 * Enum of recognition service source types, keyed by the wire numbers 0 to 4.
 */
package unnamed;

/**
 * The source type of the recognition service.
 */
public enum RecognitionServiceType implements ProtoEnum {
  SPEECH_RECOGNITION_SERVICE_UNSPECIFIED(0),
  SSBG_AGSA(1),
  AIAI(2),
  RELATE(3),
  SSBG_GRPC(4),
  ;

  public final int number;

  RecognitionServiceType(int number) {
    this.number = number;
  }

  /**
   * Numbers outside 0 to 4, such as 5 or -1, give null, so callers must check before use.
   */
  public static RecognitionServiceType fromNumber(int number) {
    switch (number) {
      case 0: return SPEECH_RECOGNITION_SERVICE_UNSPECIFIED;
      case 1: return SSBG_AGSA;
      case 2: return AIAI;
      case 3: return RELATE;
      case 4: return SSBG_GRPC;
      default: return null;
    }
  }

  @Override
  public final int getNumber() {
    return number;
  }

  @Override
  public final String toString() {
    // toString yields the number, so a log shows 4 rather than SSBG_GRPC.
    return Integer.toString(number);
  }
}
