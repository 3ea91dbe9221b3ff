/*
 * Message type holding Alternative entries, a stability string and a final flag; a default
 * instance registered at class load backs dynamicMethod, which gives ProtoBase instances, a
 * builder, a parser or message info.
 */
package unnamed;

/** One result of a cloud streaming recognition: its alternatives, stability and finality. */
public final class ResultEntry extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ResultEntry DEFAULT_INSTANCE;

  public int bitField0;
  /**
   * Starts as the shared empty list, so an entry with no alternatives holds no list of its own.
   */
  public ProtoList alternatives = ProtoLists.EMPTY;
  public String stability = "";
  public boolean isFinal;

  static {
    ResultEntry defaultInstance = new ResultEntry();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ResultEntry.class, defaultInstance);
  }

  private ResultEntry() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests count from 1: 1 gives byte 1, 3 the info naming Alternative.class, 4 a new entry, 5
    // a builder, 6 the default, 7 a parser; anything else null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", Alternative.class, "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ResultEntry();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ResultEntry.class);
      default:
        return null;
    }
  }
}
