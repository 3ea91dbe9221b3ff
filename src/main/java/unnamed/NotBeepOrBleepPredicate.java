/*
 * Keeps each ListItem whose label differs from BEEP_OR_BLEEP's mid, so beep-or-bleep entries are
 * filtered out. A null label passes, because String.equals(null) is false. Any argument that is
 * not a ListItem throws ClassCastException.
 */
package unnamed;


import java.util.function.Predicate;

public final class NotBeepOrBleepPredicate implements Predicate {

  public final boolean enabled;

  public NotBeepOrBleepPredicate(boolean enabled) {
    this.enabled = true;
  }

  public Predicate and(Predicate predicate) {
    return Predicate.super.and(predicate);
  }

  public Predicate negate() {
    return Predicate.super.negate();
  }

  public Predicate or(Predicate predicate) {
    return Predicate.super.or(predicate);
  }

  @Override
  public boolean test(Object obj) {
    String str = ((ListItem) obj).label;
    return !SoundEventLabel.BEEP_OR_BLEEP.mid.equals(str);
  }
}
