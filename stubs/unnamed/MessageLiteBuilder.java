package unnamed;

/**
 * Stands in for com.google.protobuf.GeneratedMessageLite.Builder. The tree's builders reach it as
 * ProtoBuilder (a first-commit class that extends this one), MessageBuilder (see there for why it
 * belongs below ProtoBuilder), ggo, ifv and their other names.
 *
 * <p>Copy on write: instance starts as a new mutable message; build() freezes it and hands it
 * out, and the next copyOnWrite() copies it before a field is written again. Callers write the
 * message fields on instance directly, after copyOnWrite().
 */
public class MessageLiteBuilder {

  protected final ProtoMessage defaultInstance;

  /** Internal state that switches automatically between mutable and immutable states. */
  public ProtoMessage instance;

  /** The same message as instance, under the other names callers read it by. */
  public ProtoMessage message;
  public ProtoMessage items;

  /** Whether instance is frozen (built), so that the next write must copy it first. */
  public boolean isBuilt;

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
    this.message = message;
    items = message;
    isBuilt = !message.isMutable();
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

  /** copyOnWrite under the other names callers use. */
  public void ensureMutable() {
    copyOnWrite();
  }

  public void makeMutable() {
    copyOnWrite();
  }

  public void prepare() {
    copyOnWrite();
  }

  public MessageLiteBuilder mergeFrom(ProtoMessage message) {
    if (defaultInstance.equals(message)) {
      return this;
    }
    copyOnWrite();
    ProtoMessage.mergeFields(instance(), message);
    return this;
  }

  @SuppressWarnings("unchecked")
  public <T extends ProtoMessage> T buildPartial() {
    ProtoMessage current = instance();
    if (current.isMutable()) {
      current.makeImmutable();
    }
    isBuilt = true;
    return (T) current;
  }

  public <T extends ProtoMessage> T build() {
    T result = buildPartial();
    if (!result.isInitialized()) {
      throw new giw(result);
    }
    return result;
  }

  // Obfuscated names of the builds that call these methods by one letter.

  /** A new mutable instance of the message (the builder's clear() assigns it to b). */
  public <T extends ProtoMessage> T l() {
    return defaultInstance.newMutableInstance();
  }

  /** copyOnWrite. */
  public void p() {
    copyOnWrite();
  }

  /** build. */
  public <T extends ProtoMessage> T m() {
    return build();
  }

  /** buildPartial. */
  public <T extends ProtoMessage> T n() {
    return buildPartial();
  }

  /** mergeFrom(message). */
  public MessageLiteBuilder r(ProtoMessage message) {
    return mergeFrom(message);
  }
}
