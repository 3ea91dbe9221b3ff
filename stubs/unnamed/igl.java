package unnamed;

/** Stands in for com.google.protobuf.Internal.ProtobufList (obfuscated): c() is isModifiable(). See ProtoList. */
public interface igl extends ProtoList {

  default boolean c() {
    return isModifiable();
  }
}
