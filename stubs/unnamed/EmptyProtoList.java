package unnamed;

/** Stands in for com.google.protobuf.ProtobufArrayList under another name; empty is its frozen empty instance. See ProtoArrayList. */
public class EmptyProtoList extends ProtoArrayList {

  public static final EmptyProtoList empty = frozen(new EmptyProtoList());

  public EmptyProtoList() {}
}
