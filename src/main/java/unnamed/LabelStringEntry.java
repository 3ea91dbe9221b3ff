/*
 * Holds a long index and a string name that starts empty rather than null; the class registers one
 * default instance on load, and its dispatch method returns that instance, fresh entries, builders
 * or a parser by number.
 */
package unnamed;

/** One entry of a LabelStringMap: a class index of the sound model and its label. */
public final class LabelStringEntry extends ProtoBase implements ProtoMessageOrBuilder {
  public static final LabelStringEntry DEFAULT_INSTANCE;

  public long index;
  public String name = "";

  static {
    LabelStringEntry defaultInstance = new LabelStringEntry();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(LabelStringEntry.class, defaultInstance);
  }

  private LabelStringEntry() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 5 lands on case 4 and returns a MessageBuilder over the default instance; numbers
    // outside 1 to 7 return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new LabelStringEntry();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(LabelStringEntry.class);
      default:
        return null;
    }
  }
}
