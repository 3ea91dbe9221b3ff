/*
 * Map entry metadata for uint64 keys and float values, used by NestedMessage.
 */
package unnamed;

final class Int64FloatDefaults {
  static final ProtoMapEntryMetadata defaults = new ProtoMapEntryMetadata(
      FieldType.UINT64,
      0L,
      FieldType.FLOAT,
      0F);
}
