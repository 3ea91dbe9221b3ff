package unnamed;

/** Stands in for com.google.protobuf.WireFormat.FieldType, as the map-entry metadata of the message infos names it. */
public enum FieldType {
  FLOAT,
  UINT64,
  STRING,
  MESSAGE,
  BYTES
}
