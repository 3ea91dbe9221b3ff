/*
 * A message type with a package name and a bit field. It registers its default instance and
 * dispatches codes the same way ChildConfigMessage does, but its info array has four entries where
 * ChildConfigMessage's has two.
 */
package unnamed;

public final class ClientInfo extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ClientInfo DEFAULT_INSTANCE;

  public int bitField;
  public String packageName;

  static {
    ClientInfo defaultInstance = new ClientInfo();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ClientInfo.class, defaultInstance);
  }

  private ClientInfo() {
    // packageName starts as the empty string rather than null, so the default instance reads as
    // empty.
    packageName = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ClientInfo();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ClientInfo.class);
      default:
        return null;
    }
  }
}
