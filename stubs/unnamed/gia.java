package unnamed;

/** Stands in for com.google.protobuf.MessageLiteOrBuilder under another name; see ProtoMessageOrBuilder. */
public interface gia extends ProtoMessageOrBuilder {}
