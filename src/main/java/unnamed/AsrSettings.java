/*
 * A message class of settings fields; one default instance is built and registered with ProtoBase
 * when the class loads, and dynamicMethod answers numbered requests with it, new instances, a
 * builder, metadata or a parser.
 */
package unnamed;

public final class AsrSettings extends ProtoBase implements ProtoMessageOrBuilder {
  public static final AsrSettings DEFAULT_INSTANCE;

  public int bitField;
  public String audioSource;
  public boolean enablePunctuation;
  public WindowConfig config;
  public int serviceType;

  static {
    AsrSettings defaultInstance = new AsrSettings();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(AsrSettings.class, defaultInstance);
  }

  private AsrSettings() {
    audioSource = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests are shifted down by one, so request 1 hits case 0 and request 7 hits case 6; any
    // other number returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new AsrSettings();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(AsrSettings.class);
      default:
        return null;
    }
  }
}
