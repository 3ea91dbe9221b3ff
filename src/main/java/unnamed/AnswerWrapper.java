package unnamed;

public final class AnswerWrapper extends ProtoBase implements ProtoMessageOrBuilder {
  public static final AnswerWrapper DEFAULT_INSTANCE;

  public ListHolderMessage list_;

  static {
    AnswerWrapper defaultInstance = new AnswerWrapper();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(AnswerWrapper.class, defaultInstance);
  }

  private AnswerWrapper() {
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
        return new AnswerWrapper();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(AnswerWrapper.class);
      default:
        return null;
    }
  }
}
