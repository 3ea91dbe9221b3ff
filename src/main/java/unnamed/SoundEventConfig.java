/*
 * Message type holding a label between two int offsets. It has one default instance, registered
 * when the class loads and handed out by dynamicMethod along with new instances, builders and a
 * parser.
 */
package unnamed;

public final class SoundEventConfig extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SoundEventConfig DEFAULT_INSTANCE;
  public int startOffset;
  public String label;
  public int endOffset;

  static {
    DEFAULT_INSTANCE = new SoundEventConfig();
    registerDefaultInstance(SoundEventConfig.class, DEFAULT_INSTANCE);
  }
  
  private SoundEventConfig() {
    super();
    // Starts the label empty rather than null, so reads of the default instance see a string.
    this.label = "";
  }
  
  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg1) {
    // The code is shifted down by one before the switch, and unmatched codes return null.
    switch ((methodToInvoke - 1)) {
        case 2:
            Object[] objects = new Object[]{"", "", FieldTags.SOUND_EVENT_ENUM_VERIFIER, ""};
            SoundEventConfig defaultInstance = SoundEventConfig.DEFAULT_INSTANCE;
            return new ProtoInfo(defaultInstance, "", objects);
        
        case 3:
            return new SoundEventConfig();
        case 4:
            return new MessageBuilder<>(DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            return createParser(SoundEventConfig.class);
    }
    return null;
  }
}
