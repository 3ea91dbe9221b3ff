/*
 * A message class with no fields; one default instance is built and registered with ProtoBase when
 * the class loads, and dynamicMethod returns it, new instances, a builder, metadata or a parser.
 */
package unnamed;

public final class AudioEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final AudioEvent DEFAULT_INSTANCE;

  static {
    AudioEvent defaultInstance = new AudioEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(AudioEvent.class, defaultInstance);
  }

  private AudioEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request 4 lands in case 3 and returns a new AudioEvent; unmatched numbers return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new AudioEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(AudioEvent.class);
      default:
        return null;
    }
  }
}
