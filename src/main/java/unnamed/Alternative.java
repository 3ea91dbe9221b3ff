/*
 * Holds one protobuf message with a transcript string and a list of WordInfo messages, and
 * registers one shared default instance when the class loads.
 */
package unnamed;

/** One hypothesis of a cloud recognition result: its transcript and its words. */
public final class Alternative extends ProtoBase implements ProtoMessageOrBuilder {
  public static final Alternative DEFAULT_INSTANCE;

  public int bitField0;
  public String transcript = "";
  public ProtoList words = ProtoLists.EMPTY;

  static {
    Alternative defaultInstance = new Alternative();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(Alternative.class, defaultInstance);
  }

  private Alternative() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The request code is shifted down by one, so code 1 lands on case 0 and returns byte 1, while
    // any code outside 1 to 7 returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", WordInfo.class};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        // New instances come only from this case and the static block, since the constructor is
        // private.
        return new Alternative();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(Alternative.class);
      default:
        return null;
    }
  }
}
