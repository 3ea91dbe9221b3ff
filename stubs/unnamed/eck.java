package unnamed;

/** Stands in for com.google.protobuf.ExtensionRegistryLite (obfuscated): a() is the empty registry. See ProtoExtensionRegistry. */
public class eck extends ProtoExtensionRegistry {

  private static final eck EMPTY_REGISTRY = new eck();

  protected eck() {}

  public static eck a() {
    return EMPTY_REGISTRY;
  }
}
