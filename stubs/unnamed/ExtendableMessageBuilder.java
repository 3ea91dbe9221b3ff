package unnamed;

/**
 * Stands in for com.google.protobuf.GeneratedMessageLite.ExtendableBuilder; RequestProtoBuilder,
 * SetVoiceRequestBuilder and ifx are the same builder under other names, each below the last.
 * Extensions are not kept.
 */
public class ExtendableMessageBuilder<M> extends ifv<M> {

  public ExtendableMessageBuilder(iga defaultInstance) {
    super(defaultInstance);
  }
}
