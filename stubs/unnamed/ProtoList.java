package unnamed;

import java.util.List;

/**
 * Stands in for com.google.protobuf.Internal.ProtobufList, a repeated field's list that can be
 * frozen; igl, igh, ghe, ProtoSequence and ProtoIntList are the same under other names.
 * ProtoArrayList implements them all.
 */
public interface ProtoList extends List {

  boolean isModifiable();

  void makeImmutable();

  ProtoList mutableCopyWithCapacity(int capacity);
}
