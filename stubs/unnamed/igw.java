package unnamed;

/**
 * Stands in for com.google.protobuf.MapFieldLite (obfuscated): b is isMutable(), a() the mutable
 * copy. See ProtoMap.
 */
public class igw extends ProtoMap {

  public static final igw a = frozen(new igw());

  public boolean b = true;

  public igw() {}

  @Override
  public void makeImmutable() {
    super.makeImmutable();
    b = false;
  }

  public igw a() {
    return (igw) mutableCopy();
  }
}
