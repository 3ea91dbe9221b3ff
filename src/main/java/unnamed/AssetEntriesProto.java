/*
 * A message class with one list field; one default instance is registered when the class loads,
 * and dynamicMethod serves it, new instances, a builder, metadata and a parser bound to it.
 */
package unnamed;

public final class AssetEntriesProto extends ProtoLiteBase implements ProtoMessageOrBuilder {
  public static final AssetEntriesProto DEFAULT_INSTANCE;

  public ProtoList entries;

  static {
    AssetEntriesProto defaultInstance = new AssetEntriesProto();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(AssetEntriesProto.class, defaultInstance);
  }

  private AssetEntriesProto() {
    // Each new instance starts with entries set to the shared ProtoLists.EMPTY rather than a list
    // of its own.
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
        Object[] objects = {"", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new AssetEntriesProto();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return new ProtoInstanceParser(DEFAULT_INSTANCE);
      default:
        return null;
    }
  }
}
