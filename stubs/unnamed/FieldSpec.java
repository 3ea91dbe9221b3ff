package unnamed;

/** Stands in for com.google.protobuf.MapEntryLite.Metadata under another name; see ProtoMapEntryMetadata. */
public class FieldSpec extends ProtoMapEntryMetadata {

  public FieldSpec(FieldType keyType, Object defaultKey, FieldType valueType, Object defaultValue) {
    super(keyType, defaultKey, valueType, defaultValue);
  }
}
