package unnamed;

import java.util.function.Predicate;

/**
 * Predicates over the named values of a detected sound (FilterPredicate kind 11). Kind 19 keeps
 * the values the custom-sounds graph accepts (Constants2.isValid), as FilterPredicate's default
 * test does.
 */
public final class ValuePredicate implements Predicate {
  private final int kind;

  public ValuePredicate(int kind) {
    this.kind = kind;
  }

  @Override
  public boolean test(Object value) {
    switch (kind) {
      default:
        return Constants2.isValid((NamedValue) value);
    }
  }
}
