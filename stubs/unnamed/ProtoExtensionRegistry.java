package unnamed;

/**
 * Stands in for com.google.protobuf.ExtensionRegistryLite. This runtime keeps no extensions, so
 * every registry is empty; ProtoExtensions, eck, ggi and ifp are the same under other names.
 */
public class ProtoExtensionRegistry {

  public static final ProtoExtensionRegistry EMPTY = new ProtoExtensionRegistry();

  protected ProtoExtensionRegistry() {}

  public static ProtoExtensionRegistry getInstance() {
    return EMPTY;
  }

  public static ProtoExtensionRegistry getEmpty() {
    return EMPTY;
  }
}
