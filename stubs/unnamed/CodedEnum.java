package unnamed;

/**
 * Stands in for com.google.protobuf.Internal.EnumLite: an enum with its proto number, which some
 * enums give as getNumber() and others as getCode(); each implements one, the other leads to it.
 */
public interface CodedEnum {

  default int getNumber() {
    return getCode();
  }

  default int getCode() {
    return getNumber();
  }
}
