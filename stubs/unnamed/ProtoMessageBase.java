package unnamed;

/** Stands in for com.google.protobuf.GeneratedMessageLite under another name; the runtime is ProtoMessage. */
public abstract class ProtoMessageBase extends ProtoMessage {}
