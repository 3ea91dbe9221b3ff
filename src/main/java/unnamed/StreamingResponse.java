/*
 * The static block registers this message's default instance with ProtoBase, and dynamicMethod
 * answers numbered requests from it with instances, a builder, a descriptor or the parser.
 */
package unnamed;

/** One message of a cloud streaming recognition: its results and its speech event status. */
public final class StreamingResponse extends ProtoBase implements ProtoMessageOrBuilder {
  public static final StreamingResponse DEFAULT_INSTANCE;

  public int bitField0;
  /**
   * Starts as ProtoLists.EMPTY, so a response with no results reads as an empty list rather than
   * null.
   */
  public ProtoList results = ProtoLists.EMPTY;
  public int status;

  static {
    StreamingResponse defaultInstance = new StreamingResponse();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(StreamingResponse.class, defaultInstance);
  }

  private StreamingResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Unlike its sibling messages, the descriptor objects here include a class, ResultEntry.
        Object[] objects = {"", "", ResultEntry.class, ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new StreamingResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(StreamingResponse.class);
      default:
        return null;
    }
  }
}
