package unnamed;

/** Stands in for com.google.protobuf.MessageLiteOrBuilder; gia, iha and ProtoDynamicMethods extend it. */
public interface ProtoMessageOrBuilder {}
