package unnamed;

/**
 * Enum verifiers of ConfigMessage, ResultMessage and SyncRequestMessage: the same two verifiers as
 * EnumValidator.VALIDATOR_14 and VALIDATOR_15.
 */
public final class FieldValidators {
  public static final NumberValidator VALIDATOR_14 = number -> ValueKind.forNumber(number) != null;
  public static final NumberValidator VALIDATOR_15 =
      number -> number >= 0 && number <= 12 && number != 8;

  private FieldValidators() {}
}
