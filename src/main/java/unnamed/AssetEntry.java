package unnamed;

/**
 * One entry of AssetEntriesProto: a key and the asset value stored under it (DownloadUtils turns
 * the entries into a map).
 */
public final class AssetEntry extends ProtoLiteBase implements ProtoMessageOrBuilder {
  public static final AssetEntry DEFAULT_INSTANCE;

  public String key = "";
  public String value = "";

  static {
    AssetEntry defaultInstance = new AssetEntry();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(AssetEntry.class, defaultInstance);
  }

  private AssetEntry() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[] {"", ""});
      case 3:
        return new AssetEntry();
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
