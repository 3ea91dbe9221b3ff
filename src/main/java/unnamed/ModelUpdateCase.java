package unnamed;

/**
 * The update oneof of ModelUpdate: field 1 the binary update (case value 1), field 2 the feature
 * update (case value 2), nothing set (case value 3).
 */
public final class ModelUpdateCase {
  /** forNumber of the oneof case: the case value of a field number, 0 for an unknown number. */
  public static int fromNumber(int number) {
    switch (number) {
      case 0:
        return 3;
      case 1:
      case 2:
        return number;
      default:
        return 0;
    }
  }

  private ModelUpdateCase() {}
}
