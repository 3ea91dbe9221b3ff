package unnamed;

public final class EmptyMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final EmptyMessage DEFAULT_INSTANCE;

  static {
    EmptyMessage emptyMessage = new EmptyMessage(0);
    DEFAULT_INSTANCE = emptyMessage;
    ProtoBase.registerDefaultInstance(EmptyMessage.class, emptyMessage);
  }

  private EmptyMessage() {
  }

  @Override
  protected final Object dynamicMethod(int i, Object obj) {
    switch (i - 1) {
      case 2:
        return new ProtoInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new EmptyMessage(0);
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(EmptyMessage.class);
      default:
        return null;
    }
  }

  public EmptyMessage(int i) {
  }
}
