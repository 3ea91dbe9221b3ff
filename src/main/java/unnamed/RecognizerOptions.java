package unnamed;

public final class RecognizerOptions extends ProtoMessage implements ProtoMessageOrBuilder {
  public static final RecognizerOptions DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  static {
    RecognizerOptions recognizerOptions = new RecognizerOptions();
    DEFAULT_INSTANCE = recognizerOptions;
    ProtoMessage.registerDefaultInstance(RecognizerOptions.class, recognizerOptions);
  }

  public String languageCode;
  public int audioEncoding;
  public int maxAlternatives;
  public boolean profanityFilter;
  public boolean enableWordTimes;
  public boolean punctuationEnabled;
  public SilenceTimeouts timeouts;

  private RecognizerOptions() {

    languageCode = "";
    audioEncoding = 1;
    punctuationEnabled = true;
  }

  // Answers the proto runtime: message info, new instance, builder, default instance and parser.
  @Override
  public final Object dispatch(int methodToInvoke, Object arg) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 2:
        Object[] objectArray =
            {"", "", "", "", "", "", EnumVerifiers.AUDIO_ENCODING_VERIFIER, ""};
        RecognizerOptions recognizerOptions = DEFAULT_INSTANCE;
        return new ProtoMessageInfo(recognizerOptions, "", objectArray);

      case 3:
        return new RecognizerOptions();

      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6:
        ProtoParser recognizerOptions2 = PARSER;
        if (recognizerOptions2 == null) {
          synchronized (RecognizerOptions.class) {
            recognizerOptions2 = PARSER;
            if (recognizerOptions2 == null) {
              recognizerOptions2 = new DefaultProtoParser(DEFAULT_INSTANCE);
              PARSER = recognizerOptions2;
            }
          }
        }
        return recognizerOptions2;
    }
    throw null;
  }
}
