package unnamed;

/** Stands in for com.google.protobuf.GeneratedMessageLite.ExtendableBuilder under another name; see ExtendableMessageBuilder. */
public class SetVoiceRequestBuilder<M> extends RequestProtoBuilder<M> {

  public SetVoiceRequestBuilder(iga defaultInstance) {
    super(defaultInstance);
  }
}
