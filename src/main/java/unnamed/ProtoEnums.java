package unnamed;

/**
 * Enum and oneof-case conversions of the usage-metrics messages (AccessibilityMetrics), the
 * enqueue status of a language-pack download and the survey answer types. A case value is the
 * number plus one; 0 stands for no value.
 */
public final class ProtoEnums {
  /** The enqueue status: fail, already downloading, success, not downloadable (numbers 0 to 3). */
  private static final EnumRange ENQUEUE_STATUS = new EnumRange(0, 3);

  /** The event fields of ScribeEvent's oneof: numbers 1 to 27 (the highest one its callers set). */
  private static final int LAST_EVENT_FIELD = 27;

  /** getNumber of an audio-source case value. */
  public static int audioSourceNumber(int caseValue) {
    return caseValue - 1;
  }

  /** getNumber of a Scribe state case value. */
  public static int scribeStateNumber(int caseValue) {
    return caseValue - 1;
  }

  /**
   * The case value of ScribeEvent's event oneof for a field number: the field number itself, the
   * one after the last event field when nothing is set (0), 0 for an unknown number.
   */
  public static int eventCaseOf(int fieldNumber) {
    if (fieldNumber == 0) {
      return LAST_EVENT_FIELD + 1;
    }
    return fieldNumber > 0 && fieldNumber <= LAST_EVENT_FIELD ? fieldNumber : 0;
  }

  /** forNumber of the enqueue status. */
  public static int enqueueStatusForNumber(int number) {
    return ENQUEUE_STATUS.caseOf(number);
  }

  /** forNumber of a survey answer type. */
  public static int decodeType(int number) {
    return EnumRange.NON_NEGATIVE.caseOf(number);
  }

  /** getNumber of a survey answer-type case value. */
  public static int encodeType(int caseValue) {
    return caseValue - 1;
  }

  private ProtoEnums() {}
}
