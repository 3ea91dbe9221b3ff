/*
 * Message class with public fields for one recognition hypothesis, hooked into the message
 * runtime. The static block builds the shared default instance and registers it. dispatch then
 * answers the runtime's numbered requests using that instance.
 */
package unnamed;

public final class RecognitionHypothesis extends ProtoMessage implements ProtoMessageOrBuilder {
  public static final RecognitionHypothesis DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  static {
    RecognitionHypothesis recognitionHypothesis = new RecognitionHypothesis();
    DEFAULT_INSTANCE = recognitionHypothesis;
    ProtoMessage.registerDefaultInstance(RecognitionHypothesis.class, recognitionHypothesis);
  }

  public String text;
  public float confidence;
  public TimestampMessage startTimes;
  public long durationMillis;
  public long endTime;
  public LabelProto alternative;
  public int sequenceNumber;

  /**
   * Only text needs an explicit value; the other fields keep Java's zero and null defaults.
   */
  private RecognitionHypothesis() {
    text = "";
  }

  // Answers the proto runtime: message info, new instance, builder, default instance and parser.
  @Override
  public final Object dispatch(int methodToInvoke, Object arg) {
    // The request number is shifted down by one, so requests 1, 3, 4, 5, 6 and 7 are served; 2 and
    // anything else reach the throw.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 2:
        Object[] objectArray =
            {"", "", "", "", "", "", ""};
        RecognitionHypothesis recognitionHypothesis = DEFAULT_INSTANCE;
        // The message info pairs the default instance with an empty descriptor string and seven
        // empty field entries.
        return new ProtoMessageInfo(recognitionHypothesis, "", objectArray);

      case 3:
        return new RecognitionHypothesis();

      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      // PARSER is volatile, so an unlocked read sees a fully built parser, and the second read
      // inside the lock stops two threads from each creating one.
      case 6:
        ProtoParser recognitionHypothesis2 = PARSER;
        if (recognitionHypothesis2 == null) {
          synchronized (RecognitionHypothesis.class) {
            recognitionHypothesis2 = PARSER;
            if (recognitionHypothesis2 == null) {
              recognitionHypothesis2 = new DefaultProtoParser(DEFAULT_INSTANCE);
              PARSER = recognitionHypothesis2;
            }
          }
        }
        return recognitionHypothesis2;
    }
    throw null;
  }
}
