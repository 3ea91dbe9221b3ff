package unnamed;

/** Stands in for com.google.protobuf.GeneratedMessageLite.ExtendableBuilder (obfuscated); see ExtendableMessageBuilder. */
public class ifx<M> extends SetVoiceRequestBuilder<M> {

  public ifx(iga defaultInstance) {
    super(defaultInstance);
  }
}
