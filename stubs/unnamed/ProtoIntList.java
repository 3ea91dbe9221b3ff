package unnamed;

/** Stands in for com.google.protobuf.Internal.IntList, a ProtoList of Integers. */
public interface ProtoIntList extends ProtoList {

  int getInt(int index);

  void addInt(int value);

  int setInt(int index, int value);
}
