package unnamed;

/** Stands in for com.google.protobuf.MessageLiteOrBuilder under another name; see ProtoMessageOrBuilder. */
public interface iha extends ProtoMessageOrBuilder {}
