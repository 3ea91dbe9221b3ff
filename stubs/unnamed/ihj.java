package unnamed;

/** Stands in for com.google.protobuf.RawMessageInfo under another name; see ProtoInfo. */
public class ihj extends ProtoInfo {

  public ihj(ProtoMessage defaultInstance, String info, Object[] objects) {
    super(defaultInstance, info, objects);
  }
}
