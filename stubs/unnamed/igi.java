package unnamed;

/** Stands in for com.google.protobuf.Parser (obfuscated); see ProtoParser. */
public interface igi extends ProtoParser {}
