/*
 * Defines a message carrying a language tag, a model type, wifi-only and user-initiated flags, a
 * ClientInfo and a bit field. The default instance is built and registered with ProtoBase once at
 * class load. dynamicMethod then serves it, new instances, builders and the parser.
 */
package unnamed;

public final class DownloadModelRequest extends ProtoBase implements ProtoMessageOrBuilder {
  public static final DownloadModelRequest DEFAULT_INSTANCE;

  public int bitField;
  public String languageTag;
  public int modelType;
  public boolean wifiOnly;
  public boolean userInitiated;
  public ClientInfo clientInfo;

  static {
    DownloadModelRequest defaultInstance = new DownloadModelRequest();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(DownloadModelRequest.class, defaultInstance);
  }

  private DownloadModelRequest() {
    // languageTag starts empty, not null, while clientInfo stays null and both flags false until
    // set.
    languageTag = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DownloadModelRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(DownloadModelRequest.class);
      default:
        return null;
    }
  }
}
