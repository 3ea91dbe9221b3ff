package unnamed;

/** Stands in for com.google.protobuf.Internal.ProtobufList under another name; see ProtoList. */
public interface ProtoSequence extends ProtoList {}
