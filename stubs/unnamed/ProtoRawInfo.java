package unnamed;

/** Stands in for com.google.protobuf.RawMessageInfo under another name; see ProtoInfo. */
public class ProtoRawInfo extends ProtoInfo {

  public ProtoRawInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
    super(defaultInstance, info, objects);
  }
}
