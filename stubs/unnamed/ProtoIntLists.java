package unnamed;

/** Stands in for com.google.protobuf.IntArrayList; EMPTY is its frozen empty instance. See ProtoArrayList. */
public class ProtoIntLists extends ProtoArrayList {

  public static final ProtoIntLists EMPTY = frozen(new ProtoIntLists());

  public ProtoIntLists() {}
}
