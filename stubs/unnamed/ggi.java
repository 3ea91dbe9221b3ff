package unnamed;

/** Stands in for com.google.protobuf.ExtensionRegistryLite (obfuscated): a() is the empty registry. See ProtoExtensionRegistry. */
public class ggi extends ProtoExtensionRegistry {

  private static final ggi EMPTY_REGISTRY = new ggi();

  protected ggi() {}

  public static ggi a() {
    return EMPTY_REGISTRY;
  }
}
