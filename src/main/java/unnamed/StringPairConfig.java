/*
 * Message type with two int fields and two strings. Its one default instance is registered at
 * class load and returned by dynamicMethod along with new instances, builders and a parser.
 */
package unnamed;

// To encode a pair of strings.
public final class StringPairConfig extends ProtoBase implements ProtoMessageOrBuilder {
  public static final StringPairConfig DEFAULT_INSTANCE;
  public int flags;
  public int priority;
  public String name;
  public String description;

  static {
    DEFAULT_INSTANCE = new StringPairConfig();
    registerDefaultInstance(StringPairConfig.class, DEFAULT_INSTANCE);
  }
  
  private StringPairConfig() {
    super();
    this.name = "";
    // Both strings start empty, never null.
    this.description = "";
  }
  
  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg1) {
    // The request code is reduced by one first, and codes without a case return null.
    switch ((methodToInvoke - 1)) {
        case 2:
            Object[] objects = new Object[]{"", "", "", ""};
            StringPairConfig defaultInstance = StringPairConfig.DEFAULT_INSTANCE;
            return new ProtoInfo(defaultInstance, "", objects);
        
        case 3:
            return new StringPairConfig();
        case 4:
            return new MessageBuilder<>(DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            return createParser(StringPairConfig.class);
    }
    return null;
  }
}
