/*
 * Holds map entry metadata for string keys with bytes values, plus their defaults.
 */
package unnamed;

final class BytesDefaults {
  static final ProtoMapEntryMetadata defaults = new ProtoMapEntryMetadata(
      FieldType.STRING,
      "",
      FieldType.BYTES,
      ByteString.EMPTY);
}
