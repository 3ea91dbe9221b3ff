package unnamed;

/** Stands in for com.google.protobuf.RawMessageInfo under another name; see ProtoInfo. */
public class ProtoMessageInfo extends ProtoInfo {

  public ProtoMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
    super(defaultInstance, info, objects);
  }
}
