package unnamed;

/**
 * Stands in for com.google.protobuf.Protobuf, the registry of message schemas; gii is the same
 * under its obfuscated name. Every message shares one schema (gio), which works from the Java
 * fields (see ProtoMessage).
 */
public class ProtoRuntime {

  public static final ProtoRuntime INSTANCE = new ProtoRuntime();

  private static final gio SCHEMA = new gio();

  protected ProtoRuntime() {}

  public gio schemaFor(ProtoMessage message) {
    return SCHEMA;
  }
}
