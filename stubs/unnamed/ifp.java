package unnamed;

/** Stands in for com.google.protobuf.ExtensionRegistryLite (obfuscated): a() is the empty registry. See ProtoExtensionRegistry. */
public class ifp extends ProtoExtensionRegistry {

  private static final ifp EMPTY_REGISTRY = new ifp();

  protected ifp() {}

  public static ifp a() {
    return EMPTY_REGISTRY;
  }
}
