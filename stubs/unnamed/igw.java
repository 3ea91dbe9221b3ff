package unnamed;

/** Stands in for com.google.protobuf.MapFieldLite (obfuscated); see ProtoMap. */
public class igw extends ProtoMap {

  public static final igw a = frozen(new igw());

  public igw() {}
}
