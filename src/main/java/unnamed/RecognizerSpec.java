/*
 * Message class tying a RecognizerOptions to a TranscriptionOptions and a request id. The static
 * block registers a default instance with the message runtime, and dispatch answers the runtime's
 * numbered requests from it.
 */
package unnamed;

public final class RecognizerSpec extends ProtoMessage implements ProtoMessageOrBuilder {
  public static final RecognizerSpec DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  static {
    RecognizerSpec recognizerSpec = new RecognizerSpec();
    DEFAULT_INSTANCE = recognizerSpec;
    ProtoMessage.registerDefaultInstance(RecognizerSpec.class, recognizerSpec);
  }

  public RecognizerOptions options;
  public TranscriptionOptions timeoutSettings;
  public int requestId;

  /**
   * Every field keeps Java's default: null for both messages and 0 for requestId.
   */
  private RecognizerSpec() {
  }

  // Answers the proto runtime: message info, new instance, builder, default instance and parser.
  @Override
  public final Object dispatch(int methodToInvoke, Object arg) {
    // The switch uses the request number minus one; request 2 has no case and falls through to the
    // throw, as does any number above 7.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 2:
        Object[] objectArray = {"", "", ""};
        RecognizerSpec recognizerSpec = DEFAULT_INSTANCE;
        // The info pairs the default instance with an empty descriptor and three empty field
        // entries.
        return new ProtoMessageInfo(recognizerSpec, "", objectArray);

      case 3:
        return new RecognizerSpec();

      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      // The parser is created once on first use; the volatile field and the second check under the
      // class lock keep concurrent first calls from building two.
      case 6:
        ProtoParser recognizerSpec2 = PARSER;
        if (recognizerSpec2 == null) {
          synchronized (RecognizerSpec.class) {
            recognizerSpec2 = PARSER;
            if (recognizerSpec2 == null) {
              recognizerSpec2 = new DefaultProtoParser(DEFAULT_INSTANCE);
              PARSER = recognizerSpec2;
            }
          }
        }
        return recognizerSpec2;
    }
    throw null;
  }
}
