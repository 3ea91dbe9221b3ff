/*
 * Message type with four int fields whose default instance is registered at class load.
 * dynamicMethod serves message info, new instances, a builder over the default, the default itself
 * and a parser.
 */
package unnamed;

public final class ThresholdConfig extends ProtoBase implements ProtoMessageOrBuilder {


  public static final ThresholdConfig DEFAULT_INSTANCE;
  public int timeoutMs;
  public int count;
  public int threshold;
  public int mode;

  static {
    DEFAULT_INSTANCE = new ThresholdConfig(0);
    registerDefaultInstance(ThresholdConfig.class, DEFAULT_INSTANCE);
  }

  private ThresholdConfig() {
  }

  /**
   * The argument is unused, and every field starts at zero.
   */
  public ThresholdConfig(int i) {
  }
  
  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg1) {
    // Case 2 pairs two verifier entries with the field info, where RangeConfig2 has one. Unmatched
    // codes return null after the shift by one.
    switch ((methodToInvoke - 1)) {
        case 2:
            Object[] objects = new Object[6];
            objects[0] = "";
            objects[1] = "";
            objects[2] = FieldTags.RANGE_ENUM_VERIFIER;
            objects[3] = "";
            objects[4] = FieldTags.THRESHOLD_ENUM_VERIFIER;
            objects[5] = "";
            ThresholdConfig defaultInstance = ThresholdConfig.DEFAULT_INSTANCE;
            return new ProtoInfo(defaultInstance, "", objects);
        
        case 3:
            return new ThresholdConfig(0);
        case 4:
            return new MessageBuilder<>(DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            return createParser(ThresholdConfig.class);
    }
    return null;
  }
}
