/*
 * Message with a version number and two nested settings messages, built on ProtoBase.
 * dynamicMethod picks, by methodToInvoke, a new instance (4), a builder (5), the default instance
 * (6), the field table (3) or a parser (7), and returns null for any other code. The static block
 * registers the shared default instance.
 */
package unnamed;

public final class ModelConfig
extends ProtoBase
implements ProtoMessageOrBuilder {
  public static final ModelConfig defaultInstance;
  public int version_;
  /**
   * Stays null until it is set, unlike the scalar version_, which starts at 0.
   */
  public DetectionSettings detectionSettings;
  public AsrSettings asrSettings;

  private ModelConfig() {
  }

  public ModelConfig(int i) {
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      default: {
        return null;
      }
      case 3: {
        return new ModelConfig(0);
      }
      case 4: {
        return new MessageBuilder<ModelConfig>(defaultInstance);
      }
      case 5: {
        return defaultInstance;
      }
      case 2: {
        Object[] objectArray = new Object[]{"", "", ""};
        return new ProtoInfo(defaultInstance, "", objectArray);
      }
      case 6: {
        return ModelConfig.newParser(ModelConfig.class);
      }
    }
  }

  static {
    defaultInstance = new ModelConfig(0);
    ModelConfig.registerDefaultInstance(ModelConfig.class, defaultInstance);
  }
  /** Presence bits of the optional fields, set by the builders that fill them. */
  public int bitField0;
}
