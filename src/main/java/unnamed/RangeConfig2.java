/*
 * Message type with three int fields and a presence bit word. Its shared default instance is
 * registered with the message base class when the class loads. dynamicMethod answers the base
 * class's requests for message info, new instances, builders, the default and a parser.
 */
package unnamed;

public final class RangeConfig2 extends ProtoBase implements ProtoMessageOrBuilder {

  public static final RangeConfig2 DEFAULT_INSTANCE;
  public int end;
  public int start;
  public int step;

  static {
    DEFAULT_INSTANCE = new RangeConfig2(0);
    registerDefaultInstance(RangeConfig2.class, DEFAULT_INSTANCE);
  }

  private RangeConfig2() {
  }

  /**
   * Ignores its argument, so every field stays at zero.
   */
  public RangeConfig2(int i) {
  }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg1) {
        // The request code is shifted down by one, so a code of 3 reaches case 2, and codes with
        // no case return null.
        switch ((methodToInvoke - 1)) {
            case 2:
                Object[] objects = new Object[4];
                objects[0] = "";
                objects[1] = "";
                objects[2] = FieldTags.RANGE_ENUM_VERIFIER;
                objects[3] = "";
                RangeConfig2 defaultInstance = RangeConfig2.DEFAULT_INSTANCE;
                return new ProtoInfo(defaultInstance, "", objects);

            case 3:
                return new RangeConfig2(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return createParser(RangeConfig2.class);
        }
        return null;
    }
  /** Presence bits of the optional fields, set by the builders that fill them. */
  public int bitField0_;
}
