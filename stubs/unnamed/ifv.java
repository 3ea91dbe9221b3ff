package unnamed;

/**
 * Stands in for com.google.protobuf.GeneratedMessageLite.Builder under the obfuscated name of
 * another build (type parameter: the message); b is the message being built. The runtime is
 * MessageLiteBuilder; b and its instance field always name the same message.
 */
public class ifv<M> extends MessageBuilder<M> {

  public iga b;

  public ifv(iga defaultInstance) {
    super(defaultInstance);
  }

  @Override
  protected ProtoMessage instance() {
    if (instance != b) {
      instance = b;
    }
    return b;
  }

  @Override
  protected void setInstance(ProtoMessage message) {
    super.setInstance(message);
    b = (iga) message;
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
}
