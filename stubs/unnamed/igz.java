package unnamed;

/**
 * Stands in for com.google.protobuf.MessageLite under the obfuscated name of the build whose
 * health-stats converters (StatConverter and its subclasses) pass their messages as igz; the
 * messages they convert implement it. See ProtoMessageOrBuilder.
 */
public interface igz extends ProtoMessageOrBuilder {}
