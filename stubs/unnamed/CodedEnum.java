package unnamed;

/** Stands in for com.google.protobuf.Internal.EnumLite: an enum with its proto number. */
public interface CodedEnum {
  int getNumber();
}
