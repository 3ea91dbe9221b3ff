/*
 * Holds one string in a message type whose default instance is created and registered with
 * ProtoBase when the class loads; dynamicMethod then answers each numbered request with that
 * instance, a new one, a builder or the parser.
 */
package unnamed;

/** The detail of a custom sound event (case 1 of CustomSoundEvent's value): its name. */
public final class SoundEventDetail extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SoundEventDetail DEFAULT_INSTANCE;

  /**
   * Starts as an empty string rather than null, so an unset name can be read without a null check.
   */
  public String name = "";

  static {
    SoundEventDetail defaultInstance = new SoundEventDetail();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SoundEventDetail.class, defaultInstance);
  }

  private SoundEventDetail() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SoundEventDetail();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SoundEventDetail.class);
      default:
        return null;
    }
  }
}
