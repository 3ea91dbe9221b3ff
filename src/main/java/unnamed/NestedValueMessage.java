/*
 * Supplies the per-operation answers ProtoBase asks a message class for, keyed by operation
 * number. The default instance is created and registered once at class load; the info, builder and
 * default-instance cases all share that one object.
 */
package unnamed;

public final class NestedValueMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final NestedValueMessage DEFAULT_INSTANCE;

  static {
    NestedValueMessage defaultInstance = new NestedValueMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(NestedValueMessage.class, defaultInstance);
  }

  private NestedValueMessage() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Operation numbers start at one, so method minus one selects cases 0 to 6; others return
    // null.
    switch (method - 1) {
      case 0:
        // Case 0 always answers initialized, and case 1 discards the flag it receives.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new NestedValueMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(NestedValueMessage.class);
      default:
        return null;
    }
  }
}
