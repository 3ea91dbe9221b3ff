package unnamed;

/** Stands in for com.google.protobuf.Internal.EnumLite under another name; see CodedEnum. */
public interface ProtoEnum extends CodedEnum {}
