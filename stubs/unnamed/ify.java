package unnamed;

/** Stands in for com.google.protobuf.GeneratedMessageLite.ExtendableMessage (obfuscated); extensions are not kept. */
public abstract class ify<M, B> extends iga<M, B> {}
