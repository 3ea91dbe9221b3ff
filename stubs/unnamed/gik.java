package unnamed;

/** Stands in for com.google.protobuf.RawMessageInfo under another name; see ProtoInfo. */
public class gik extends ProtoInfo {

  public gik(ProtoMessage defaultInstance, String info, Object[] objects) {
    super(defaultInstance, info, objects);
  }
}
