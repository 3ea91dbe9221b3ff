package unnamed;

/** Stands in for com.google.protobuf.ProtobufArrayList under another name; a is its frozen empty instance. See ProtoArrayList. */
public class igb extends ProtoArrayList {

  public static final igb a = frozen(new igb());

  public igb() {}
}
