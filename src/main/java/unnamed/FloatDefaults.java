/*
 * Map entry metadata for string keys and float values, used by PairOfValues.
 */
package unnamed;

final class FloatDefaults {
  static final ProtoMapEntryMetadata defaults = new ProtoMapEntryMetadata(
      FieldType.STRING,
      "",
      FieldType.FLOAT,
      0F);
}
