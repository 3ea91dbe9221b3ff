package unnamed;

/** Stands in for com.google.protobuf.ExtensionRegistryLite under another name; see ProtoExtensionRegistry. */
public class ProtoExtensions extends ProtoExtensionRegistry {

  private static final ProtoExtensions EMPTY_REGISTRY = new ProtoExtensions();

  protected ProtoExtensions() {}

  public static ProtoExtensions empty() {
    return EMPTY_REGISTRY;
  }

  public static ProtoExtensions emptyRegistry() {
    return EMPTY_REGISTRY;
  }
}
