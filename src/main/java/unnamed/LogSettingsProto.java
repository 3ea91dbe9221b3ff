/*
 * A message type holding a bit field and an int mode around one shared default instance. Its
 * dynamicMethod hands out fresh instances, a builder over the default, the default itself or a
 * parser.
 */
package unnamed;

public final class LogSettingsProto extends ProtoBase implements ProtoMessageOrBuilder {
  public static final LogSettingsProto DEFAULT_INSTANCE;

  public int bitField;
  public int mode;

  static {
    LogSettingsProto defaultInstance = new LogSettingsProto();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(LogSettingsProto.class, defaultInstance);
  }

  private LogSettingsProto() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The code is shifted down by one, so method 4 reaches case 3 and returns a new instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new LogSettingsProto();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(LogSettingsProto.class);
      default:
        return null;
    }
  }
}
