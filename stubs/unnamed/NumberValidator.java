package unnamed;

/** Stands in for com.google.protobuf.Internal.EnumVerifier: whether a number names a value of the enum. */
public interface NumberValidator {
  boolean isValid(int number);
}
