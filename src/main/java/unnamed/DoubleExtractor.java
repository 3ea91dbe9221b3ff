/*
 * Reads a number as a double. Variant 0 unboxes a Float, variant 1 a Long, and any other variant
 * returns a ListItem's score.
 */
package unnamed;

import java.util.function.ToDoubleFunction;

public final class DoubleExtractor implements ToDoubleFunction {

  private final int variant;

  public DoubleExtractor(int variant) {
    this.variant = variant;
  }

  @Override
  public double applyAsDouble(Object obj) {
    switch (this.variant) {
      case 0:
        return ((Float) obj).floatValue();
      case 1:
        return ((Long) obj).longValue();
      default:
        return ((ListItem) obj).score;
    }
  }
}
