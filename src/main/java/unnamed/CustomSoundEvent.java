package unnamed;

/**
 * A pending sound event of the custom-sounds model: its type, and a oneof whose case 1 holds its
 * SoundEventDetail (FilterPredicate kinds 16 and 19 compare events by the detail's name).
 */
public final class CustomSoundEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final CustomSoundEvent DEFAULT_INSTANCE;

  public int type;
  public int valueCase;
  public Object value;

  static {
    CustomSoundEvent defaultInstance = new CustomSoundEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(CustomSoundEvent.class, defaultInstance);
  }

  private CustomSoundEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new CustomSoundEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(CustomSoundEvent.class);
      default:
        return null;
    }
  }
}
