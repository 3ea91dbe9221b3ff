/*
 * Message class for two silence limits in milliseconds. The static block registers its default
 * instance with the message runtime, and dispatch serves that instance, new instances, a builder,
 * the field info and a lazily built parser by request number.
 */
package unnamed;

public final class SilenceTimeouts extends ProtoMessage implements ProtoMessageOrBuilder {
  public static final SilenceTimeouts DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  static {
    SilenceTimeouts silenceTimeouts = new SilenceTimeouts();
    DEFAULT_INSTANCE = silenceTimeouts;
    ProtoMessage.registerDefaultInstance(SilenceTimeouts.class, silenceTimeouts);
  }

  public int endpointSilenceMs;
  public int maxDurationMs;

  /**
   * Both limits default to 0 because the constructor sets nothing.
   */
  private SilenceTimeouts() {
  }

  // Answers the proto runtime: message info, new instance, builder, default instance and parser.
  @Override
  public final Object dispatch(int methodToInvoke, Object arg) {
    // Request numbers 1 and 3 to 7 map to cases 0 and 2 to 6; request 2 and any unknown number
    // throw.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 2:
        // The last entry of the field table is the MAX_DURATION_VERIFIER.
        Object[] objectArray = {"", "", EnumVerifiers.MAX_DURATION_VERIFIER};
        SilenceTimeouts silenceTimeouts = DEFAULT_INSTANCE;
        return new ProtoMessageInfo(silenceTimeouts, "", objectArray);

      case 3:
        return new SilenceTimeouts();

      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6:
        // The unlocked volatile read skips locking once PARSER is set, and the second read inside
        // the lock stops two threads from each building a parser on first use.
        ProtoParser silenceTimeouts2 = PARSER;
        if (silenceTimeouts2 == null) {
          synchronized (SilenceTimeouts.class) {
            silenceTimeouts2 = PARSER;
            if (silenceTimeouts2 == null) {
              silenceTimeouts2 = new DefaultProtoParser(DEFAULT_INSTANCE);
              PARSER = silenceTimeouts2;
            }
          }
        }
        return silenceTimeouts2;
    }
    throw null;
  }
}
