/*
 * Message class holding a list, entries, whose dispatch info names LabelStringEntry, with one
 * default instance registered when the class loads.
 */
package unnamed;

public final class LabelStringMap extends ProtoBase implements ProtoMessageOrBuilder {
  public static final LabelStringMap DEFAULT_INSTANCE;

  public ProtoList entries;

  static {
    LabelStringMap defaultInstance = new LabelStringMap();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(LabelStringMap.class, defaultInstance);
  }

  private LabelStringMap() {
    // Every new map starts with the shared ProtoLists.EMPTY rather than a list of its own, so
    // instances made by case 3 share it until something replaces the field.
    entries = ProtoLists.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", LabelStringEntry.class};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new LabelStringMap();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(LabelStringMap.class);
      default:
        return null;
    }
  }
}
