/*
 * Small message holding windowSize_ and hopSize ints, built on ProtoBase. dynamicMethod returns a
 * new instance for methodToInvoke 4, a builder for 5, the default instance for 6, the field table
 * for 3 and a parser for 7.
 */
package unnamed;

public final class WindowConfig
extends ProtoBase
implements ProtoMessageOrBuilder {
  public static final WindowConfig defaultInstance;
  public int windowSize_;
  public int hopSize;

  private WindowConfig() {
  }

  /**
   * Acts like the private constructor and ignores its int argument; dynamicMethod and the static
   * block use this one.
   */
  public WindowConfig(int i) {
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      default: {
        return null;
      }
      case 3: {
        return new WindowConfig(0);
      }
      case 4: {
        return new MessageBuilder<WindowConfig>(defaultInstance);
      }
      case 5: {
        return defaultInstance;
      }
      case 2: {
        Object[] objectArray = new Object[]{"", "", FieldTags.HOP_SIZE_VERIFIER};
        return new ProtoInfo(defaultInstance, "", objectArray);
      }
      case 6: {
        return WindowConfig.newParser(WindowConfig.class);
      }
    }
  }

  static {
    // This is assigned before DEFAULT_INSTANCE below, because static initializers run in textual
    // order, so that alias is never null.
    defaultInstance = new WindowConfig(0);
    WindowConfig.registerDefaultInstance(WindowConfig.class, defaultInstance);
  }

  /** The default instance under the name the request builders use. */
  public static final WindowConfig DEFAULT_INSTANCE = defaultInstance;
  /** Presence bits of the optional fields; bit 1 marks hopSize. */
  public int bitField;
}
