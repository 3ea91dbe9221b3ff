package unnamed;

/** Stands in for com.google.protobuf.Internal.EnumLite (obfuscated): a() is getNumber(). */
public interface ggx {
  int a();
}
