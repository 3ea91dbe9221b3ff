/*
 * A message type with an activated flag and a WindowConfig. Its default instance is handed to
 * ProtoBase.registerDefaultInstance while the class initializes, and dynamicMethod answers
 * numbered requests.
 */
package unnamed;

public final class DetectionParams extends ProtoBase implements ProtoMessageOrBuilder {
  public static final DetectionParams DEFAULT_INSTANCE;

  public int bitField;
  public boolean activated;
  public WindowConfig windowConfig;

  static {
    DetectionParams defaultInstance = new DetectionParams();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(DetectionParams.class, defaultInstance);
  }

  private DetectionParams() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DetectionParams();
      case 4:
        // Method 5 gives a MessageBuilder started from the shared default, while method 4 gives a
        // fresh empty instance.
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(DetectionParams.class);
      default:
        return null;
    }
  }
}
