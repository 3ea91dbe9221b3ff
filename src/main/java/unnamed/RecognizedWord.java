/*
 * A recognized word message: text, confidence, a speaker tag, start and end timestamps, a
 * millisecond timestamp, and final and partial flags. Like the other messages here, it keeps one
 * DEFAULT_INSTANCE from class load, and case 4 of a wraps that instance in an ifv.
 */
package unnamed;

public final class RecognizedWord extends iga implements iha {
  public static final RecognizedWord DEFAULT_INSTANCE;

  public int bitField0;
  public String text;
  public float confidence;
  public SpeakerTag result;
  public ProtoTimestamp startTime;
  public ProtoTimestamp endTime;
  public long timestampMs;
  public boolean isFinal;
  public boolean isPartial;

  // The presence bits under the name another build's callers write them by.
  public int status;

  static {
    RecognizedWord defaultInstance = new RecognizedWord();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(RecognizedWord.class, defaultInstance);
  }

  /**
   * Only text gets a start value, empty; the message fields stay null until they are set.
   */
  private RecognizedWord() {
    text = "";
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new RecognizedWord();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(RecognizedWord.class);
      default:
        return null;
    }
  }
}
