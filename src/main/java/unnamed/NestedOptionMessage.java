/*
 * Dispatches ProtoBase's message operations for this message type: initialization, message info,
 * new instances, builders, the default instance and the parser. The static block creates and
 * registers the default instance before any of these cases can need it.
 */
package unnamed;

public final class NestedOptionMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final NestedOptionMessage DEFAULT_INSTANCE;

  static {
    NestedOptionMessage defaultInstance = new NestedOptionMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(NestedOptionMessage.class, defaultInstance);
  }

  private NestedOptionMessage() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // One-based operation numbers become cases 0 to 6; anything outside that range gets null.
    switch (method - 1) {
      case 0:
        // Initialization is reported as always true, so there is nothing to memoize in case 1.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new NestedOptionMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(NestedOptionMessage.class);
      default:
        return null;
    }
  }
}
