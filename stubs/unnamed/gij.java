package unnamed;

/** Stands in for com.google.protobuf.ProtobufArrayList under another name; a is its frozen empty instance. See ProtoArrayList. */
public class gij extends ProtoArrayList {

  public static final gij a = frozen(new gij());

  public gij() {}
}
