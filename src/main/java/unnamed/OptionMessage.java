/*
 * A message type with no fields of its own. It has one shared default instance, made and
 * registered with ProtoBase when the class loads, and a dynamicMethod that turns a request number
 * into a value.
 */
package unnamed;

public final class OptionMessage extends ProtoBase implements ProtoMessageOrBuilder {
  /**
   * Set once in the static block; the builder that dynamicMethod returns for request 5 starts from
   * it.
   */
  public static final OptionMessage DEFAULT_INSTANCE;

  static {
    OptionMessage defaultInstance = new OptionMessage();
    DEFAULT_INSTANCE = defaultInstance;
    // Registered under OptionMessage.class right after the field is set, so the registered object
    // is the same one DEFAULT_INSTANCE holds.
    ProtoBase.registerDefaultInstance(OptionMessage.class, defaultInstance);
  }

  /**
   * Private, so other instances come only from inside the class, as request 4 in dynamicMethod
   * does.
   */
  private OptionMessage() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests count from 1, so method 4 lands in case 3 and yields a new empty OptionMessage; any
    // number outside 1 to 7 yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new OptionMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(OptionMessage.class);
      default:
        return null;
    }
  }
}
