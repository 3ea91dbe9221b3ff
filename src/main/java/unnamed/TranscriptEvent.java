/*
 * A message type with no fields whose single default instance is registered with ProtoBase when
 * the class loads; dynamicMethod answers ProtoBase's numbered requests.
 */
package unnamed;

public final class TranscriptEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final TranscriptEvent DEFAULT_INSTANCE;

  static {
    TranscriptEvent defaultInstance = new TranscriptEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(TranscriptEvent.class, defaultInstance);
  }

  private TranscriptEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests 1 through 7 fall into cases 0 to 6 after the subtraction; any other number, zero
    // included, yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        // Each such request gets a fresh instance, unlike case 5, which returns the shared
        // default.
        return new TranscriptEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(TranscriptEvent.class);
      default:
        return null;
    }
  }
}
