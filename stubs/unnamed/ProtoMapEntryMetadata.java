package unnamed;

/**
 * Stands in for com.google.protobuf.MapEntryLite.Metadata, the key and value types of a map field
 * with their defaults; FieldSpec is the same under another name. The messages put it in their
 * info objects, which this runtime keeps but does not read.
 */
public class ProtoMapEntryMetadata {

  public final FieldType keyType;
  public final Object defaultKey;
  public final FieldType valueType;
  public final Object defaultValue;

  public ProtoMapEntryMetadata(
      FieldType keyType, Object defaultKey, FieldType valueType, Object defaultValue) {
    this.keyType = keyType;
    this.defaultKey = defaultKey;
    this.valueType = valueType;
    this.defaultValue = defaultValue;
  }
}
