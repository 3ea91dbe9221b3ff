/*
 * Message class for one transcription result, holding the transcript, word and hypothesis timing,
 * the best alternative, alternative strings and a language. The static block registers the default
 * instance with the message runtime, and dispatch serves runtime requests from it.
 * ensureAlternativeStringsMutable must be called before changing the alternative list, which
 * starts out as the shared empty list.
 */
package unnamed;

public final class TranscriptionResult extends ProtoMessage implements ProtoMessageOrBuilder {
  public static final TranscriptionResult DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  static {
    TranscriptionResult transcriptionResult = new TranscriptionResult();
    DEFAULT_INSTANCE = transcriptionResult;
    ProtoMessage.registerDefaultInstance(TranscriptionResult.class, transcriptionResult);
  }

  public String transcript;
  public int resultType;
  public TimestampMessage words;
  public TimestampMessage hypotheses;
  public LabelProto bestAlternative;
  public ProtoList alternativeStrings;
  public String language;

  private TranscriptionResult() {
    transcript = "";
    // Starts on the shared EMPTY list, so no list is allocated until one is needed.
    alternativeStrings = ProtoArrayList.EMPTY;
    language = "";
  }

  // Answers the proto runtime: message info, new instance, builder, default instance and parser.
  @Override
  public final Object dispatch(int methodToInvoke, Object arg) {
    // Cases are the request number minus one; request 2 and anything above 7 throw.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 2:
        // RecognitionHypothesis.class appears in the field table so the runtime knows which
        // message type that field holds.
        Object[] objectArray =
            {"", "", "", "", RecognitionHypothesis.class, "", "", ""};
        TranscriptionResult transcriptionResult = DEFAULT_INSTANCE;
        return new ProtoMessageInfo(transcriptionResult, "", objectArray);

      case 3:
        return new TranscriptionResult();

      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      // Double-checked lazy creation under the class lock, relying on the volatile PARSER field.
      case 6:
        ProtoParser transcriptionResult2 = PARSER;
        if (transcriptionResult2 == null) {
          synchronized (TranscriptionResult.class) {
            transcriptionResult2 = PARSER;
            if (transcriptionResult2 == null) {
              transcriptionResult2 = new DefaultProtoParser(DEFAULT_INSTANCE);
              PARSER = transcriptionResult2;
            }
          }
        }
        return transcriptionResult2;
    }
    throw null;
  }

  /** Replaces the alternative strings with a mutable copy if they cannot be modified. */
  public final void ensureAlternativeStringsMutable() {
    // A list that can't be modified, such as the initial EMPTY list, is replaced by a mutable copy
    // of itself; a modifiable list is kept as it is.
    ProtoList alternativeStrings = this.alternativeStrings;
    if (!alternativeStrings.isModifiable()) {
      this.alternativeStrings = ProtoMessage.mutableCopy(alternativeStrings);
    }
  }
}
