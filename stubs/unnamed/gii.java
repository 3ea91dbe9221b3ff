package unnamed;

/** Stands in for com.google.protobuf.Protobuf (obfuscated): a_2 the instance, b(message) the schema. See ProtoRuntime. */
public class gii extends ProtoRuntime {

  public static final gii a_2 = new gii();

  protected gii() {}

  public gio b(ProtoMessage message) {
    return schemaFor(message);
  }
}
