package unnamed;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Filters out ListItems whose mid equals the BEEP_OR_BLEEP label's mid.
 */
public final class NotBeepOrBleepPredicate implements Predicate {

  public final boolean enabled;

  public NotBeepOrBleepPredicate(boolean enabled) {
    this.enabled = true;
  }

  public Predicate and(Predicate predicate) {
    return Predicate$_CC.$default$and(this, predicate);
  }

  public Predicate negate() {
    return Predicate$_CC.$default$negate(this);
  }

  public Predicate or(Predicate predicate) {
    return Predicate$_CC.$default$or(this, predicate);
  }

  @Override
  public boolean test(Object obj) {
    String str = ((ListItem) obj).mid;
    // The comparison is made on the label side, so a null item mid passes the filter.
    return !SoundEventLabel.BEEP_OR_BLEEP.mid.equals(str);
  }
}
