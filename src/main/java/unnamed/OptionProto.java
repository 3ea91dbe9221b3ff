/*
 * A message holding a bit field and a model id string, with one shared default instance registered
 * with ProtoBase when the class loads. Its dynamicMethod maps request numbers to the same values
 * the other messages here give: a byte, a ProtoInfo, a new instance, a builder, the default
 * instance or a parser.
 */
package unnamed;

public final class OptionProto extends ProtoBase implements ProtoMessageOrBuilder {
  public static final OptionProto DEFAULT_INSTANCE;

  /**
   * Left at 0 by the constructor.
   */
  public int bitField0_;
  public String modelId_;

  static {
    OptionProto defaultInstance = new OptionProto();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(OptionProto.class, defaultInstance);
  }

  private OptionProto() {
    // Starts as a string object rather than null, so neither the default instance nor a new one
    // holds null here.
    modelId_ = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests count from 1, so method 7 lands in case 6 and returns the parser for this class;
    // unknown numbers return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        // The ProtoInfo is built over the default instance with the four-entry object array above.
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new OptionProto();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(OptionProto.class);
      default:
        return null;
    }
  }
}
