package unnamed;

/**
 * One de-identified log extension, as ClearcutLoggerSystem receives them in an ItemListMessage and
 * saves each to a file: the time it was logged and the logged message's bytes, which the sender
 * reads back as LogEntry.timestamp and LogEntry.message.
 */
public final class DeidentifiedLogExtension extends SerializableMessage implements ProtoMessageOrBuilder {
  public static final DeidentifiedLogExtension DEFAULT_INSTANCE;

  static {
    DeidentifiedLogExtension defaultInstance = new DeidentifiedLogExtension();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(DeidentifiedLogExtension.class, defaultInstance);
  }

  public ProtoTimestamp timestamp;
  public ByteString message;

  private DeidentifiedLogExtension() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DeidentifiedLogExtension();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(DeidentifiedLogExtension.class);
      default:
        return null;
    }
  }
}
