/*
 * A recognition result message with a language, start and end timestamps, a summary and a list of
 * RecognizedWord entries. Its Builder is what case 4 of a returns, and both of its appenders call
 * ensureWordsMutable before they add, the same check RecordingInfo.Builder.Q makes inline.
 */
package unnamed;

public final class RecognizedResult extends iga implements iha {
  public static final RecognizedResult DEFAULT_INSTANCE;

  public int bitField0;
  public String language;
  public ProtoTimestamp startTime;
  public ProtoTimestamp endTime;
  public String summary;
  public igl words;

  // The presence bits under the name another build's callers write them by.
  public int segmentCount;

  static {
    RecognizedResult defaultInstance = new RecognizedResult();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(RecognizedResult.class, defaultInstance);
  }

  /**
   * The two strings start empty rather than null, and words starts as the shared ihi.a value.
   */
  private RecognizedResult() {
    language = "";
    summary = "";
    words = ihi.a;
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new RecognizedResult();
      case 4:
        return new Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(RecognizedResult.class);
      default:
        return null;
    }
  }

  /**
   * words is replaced by iga.B(words) only when words.c() is false; when it is true, the list in
   * place is added to.
   */
  void ensureWordsMutable() {
    if (!words.c()) {
      words = iga.B(words);
    }
  }

  /** The builder, with the word appenders the stream observers and listeners call. */
  public static final class Builder extends ifv<RecognizedResult> {

    Builder(RecognizedResult defaultInstance) {
      super(defaultInstance);
    }

    public Builder addWord(RecognizedWord word) {
      // Throws NullPointerException for a null word before p() runs or the list is touched;
      // addAllWords makes no such check of its own.
      word.getClass();
      p();
      RecognizedResult message = (RecognizedResult) b;
      message.ensureWordsMutable();
      message.words.add(word);
      return this;
    }

    public Builder addAllWords(Iterable words) {
      p();
      RecognizedResult message = (RecognizedResult) b;
      message.ensureWordsMutable();
      ProtoLists.addAll(words, message.words);
      return this;
    }

    /** addAllWords. */
    public Builder N(Iterable words) {
      return addAllWords(words);
    }
  }
}
