/*
 * Map entry metadata for string keys and message values defaulting to EmptyMessage.
 */
package unnamed;

final class MessageDefaults {
  static final ProtoMapEntryMetadata defaults = new ProtoMapEntryMetadata(
      FieldType.STRING,
      "",
      FieldType.MESSAGE,
      EmptyMessage.DEFAULT_INSTANCE);
}
