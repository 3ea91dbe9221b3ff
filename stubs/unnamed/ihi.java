package unnamed;

/** Stands in for com.google.protobuf.ProtobufArrayList under another name; a is its frozen empty instance. See ProtoArrayList. */
public class ihi extends ProtoArrayList {

  public static final ihi a = frozen(new ihi());

  public ihi() {}
}
