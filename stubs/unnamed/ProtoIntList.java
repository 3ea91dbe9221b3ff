package unnamed;

/** Stands in for com.google.protobuf.Internal.IntList, a ProtoList of Integers. */
public interface ProtoIntList extends ProtoList {

  void addInt(int value);
}
