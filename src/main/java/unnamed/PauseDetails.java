/*
 * A message with a bit field and a duration, with one shared default instance registered with
 * ProtoBase when the class loads. Its dynamicMethod answers numbered requests, for example with a
 * new instance, a builder started from the default instance, or this class's parser.
 */
package unnamed;

public final class PauseDetails extends ProtoBase implements ProtoMessageOrBuilder {
  public static final PauseDetails DEFAULT_INSTANCE;

  public int bitField0;
  /**
   * Not set by the constructor, so it is null on the default instance and on each new instance
   * until something assigns it.
   */
  public ProtoDuration duration;

  static {
    PauseDetails defaultInstance = new PauseDetails();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(PauseDetails.class, defaultInstance);
  }

  private PauseDetails() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests count from 1, so method 5 lands in case 4 and returns a builder started from
    // DEFAULT_INSTANCE.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        // The ProtoInfo is built over the default instance with the four-entry array above.
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new PauseDetails();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(PauseDetails.class);
      default:
        return null;
    }
  }
}
