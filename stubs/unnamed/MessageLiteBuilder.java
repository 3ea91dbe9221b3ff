package unnamed;

/**
 * Stands in for com.google.protobuf.GeneratedMessageLite.Builder. The tree's builders reach it as
 * ProtoBuilder (a first-commit class that extends this one) and, below that, MessageBuilder, ggo,
 * ifv and their other names.
 *
 * <p>Copy on write: instance starts as a new mutable message; build() freezes it and hands it
 * out, and the next copyOnWrite() copies it before a field is written again. Callers write the
 * message fields on instance directly, after copyOnWrite().
 */
public class MessageLiteBuilder implements Cloneable {

  protected final ProtoMessage defaultInstance;

  /** Internal state that switches automatically between mutable and immutable states. */
  public ProtoMessage instance;

  /** Leaves both the default instance and the instance null (ProtoBuilder's holder uses). */
  protected MessageLiteBuilder() {
    defaultInstance = null;
  }

  public MessageLiteBuilder(ProtoMessage defaultInstance) {
    this.defaultInstance = defaultInstance;
    if (defaultInstance.isMutable()) {
      throw new IllegalArgumentException("Default instance must be immutable.");
    }
    setInstance(defaultInstance.newMutableInstance());
  }

  /** The message being built; subclasses that keep it under another field name override both. */
  protected ProtoMessage instance() {
    return instance;
  }

  protected void setInstance(ProtoMessage message) {
    instance = message;
  }

  /** Makes instance a private mutable copy if it is frozen. */
  public void copyOnWrite() {
    ProtoMessage current = instance();
    if (!current.isMutable()) {
      ProtoMessage copy = defaultInstance.newMutableInstance();
      ProtoMessage.mergeFields(copy, current);
      setInstance(copy);
    }
  }

  public void copyOnWriteInternal() {
    ProtoMessage copy = defaultInstance.newMutableInstance();
    ProtoMessage.mergeFields(copy, instance());
    setInstance(copy);
  }

  public MessageLiteBuilder mergeFrom(ProtoMessage message) {
    if (defaultInstance.equals(message)) {
      return this;
    }
    copyOnWrite();
    ProtoMessage.mergeFields(instance(), message);
    return this;
  }

  /** Parses bytes into the message being built. */
  public MessageLiteBuilder mergeFrom(byte[] bytes) throws ProtoParseException {
    copyOnWrite();
    ProtoMessage.mergeFrom(instance(), bytes, 0, bytes.length);
    return this;
  }

  public MessageLiteBuilder clear() {
    setInstance(defaultInstance.newMutableInstance());
    return this;
  }

  @SuppressWarnings("unchecked")
  public <T extends ProtoMessage> T buildPartial() {
    ProtoMessage current = instance();
    if (current.isMutable()) {
      current.makeImmutable();
    }
    return (T) current;
  }

  public <T extends ProtoMessage> T build() {
    T result = buildPartial();
    if (!result.isInitialized()) {
      throw new giw(result);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public <T extends ProtoMessage> T getDefaultInstanceForType() {
    return (T) defaultInstance;
  }

  public boolean isInitialized() {
    return instance().isInitialized();
  }

  @Override
  public MessageLiteBuilder clone() {
    MessageLiteBuilder builder = defaultInstance.newBuilderForType();
    builder.setInstance(buildPartial());
    return builder;
  }
}
