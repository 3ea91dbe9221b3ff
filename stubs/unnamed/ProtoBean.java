package unnamed;

/** Stands in for com.google.protobuf.ProtobufArrayList under another name; defaultValue is its frozen empty instance. See ProtoArrayList. */
public class ProtoBean extends ProtoArrayList {

  public static final ProtoBean defaultValue = frozen(new ProtoBean());

  public ProtoBean() {}
}
