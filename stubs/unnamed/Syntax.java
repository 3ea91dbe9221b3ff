package unnamed;

/** Stands in for com.google.protobuf.ProtoSyntax. */
public enum Syntax {
  PROTO3
}
