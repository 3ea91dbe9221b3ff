/*
 * Builds one shared instance when the class loads and registers it with ProtoBase. After that,
 * dynamicMethod answers ProtoBase's numbered requests, either from that instance or with new
 * objects.
 */
package unnamed;

/** One word of a cloud recognition hypothesis, with its offsets from the stream start and its speaker. */
public final class WordInfo extends ProtoBase implements ProtoMessageOrBuilder {
  public static final WordInfo DEFAULT_INSTANCE;

  public int bitField0;
  public String word = "";
  public DurationProto startOffset;
  public DurationProto endOffset;
  public String speakerTag = "";

  static {
    WordInfo defaultInstance = new WordInfo();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(WordInfo.class, defaultInstance);
  }

  private WordInfo() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request numbers are shifted down by one, so request 1 lands on case 0; any number outside 1
    // to 7 yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new WordInfo();
      case 4:
        // A new builder starts from the shared default instance, so it begins with that instance's
        // field values.
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(WordInfo.class);
      default:
        return null;
    }
  }
}
