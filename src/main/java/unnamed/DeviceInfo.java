/*
 * Defines a message with a bit field, a model string, a width and a height. The class registers
 * its one default instance with ProtoBase when it loads, and dynamicMethod hands out that
 * instance, new instances, a MessageBuilder or a parser by request number.
 */
package unnamed;

public final class DeviceInfo extends ProtoBase implements ProtoMessageOrBuilder {
  public static final DeviceInfo DEFAULT_INSTANCE;

  public int bits;
  public String model;
  public int width;
  public int height;

  static {
    DeviceInfo defaultInstance = new DeviceInfo();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(DeviceInfo.class, defaultInstance);
  }

  private DeviceInfo() {
    // model starts as the empty string rather than null, while the int fields start at 0.
    model = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DeviceInfo();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(DeviceInfo.class);
      default:
        return null;
    }
  }
}
