package unnamed;

/**
 * Stands in for com.google.protobuf.GeneratedMessageLite.Builder under the obfuscated name of
 * another build (type parameter: the message); b is the message being built. The runtime is
 * MessageLiteBuilder, the one-letter methods are MessageBuilder's.
 */
public class ifv<M> extends MessageBuilder<M> {

  public ProtoMessage b;

  public ifv(ProtoMessage defaultInstance) {
    super(defaultInstance);
  }

  @Override
  protected ProtoMessage instance() {
    // Callers may assign b directly; such a b wins.
    if (b != instance) {
      setInstance(b);
    }
    return instance;
  }

  @Override
  protected void setInstance(ProtoMessage message) {
    super.setInstance(message);
    b = message;
  }
}
