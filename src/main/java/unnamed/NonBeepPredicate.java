/*
 * Filters sound event records, keeping only those whose sound name differs from the beep-or-bleep
 * label key.
 */
package unnamed;


import java.util.function.Predicate;

public final class NonBeepPredicate implements Predicate {
  public final boolean enabled;

  public NonBeepPredicate(boolean enabled) {
    this.enabled = true;
  }

  @Override
  public final boolean test(Object record) {
    String soundName = ((SoundEventRecord) record).soundName;
    // Calling equals on the label key lets a null soundName pass the filter instead of throwing.
    return !SoundEventLabel.BEEP_OR_BLEEP.key.equals(soundName);
  }

  public final Predicate and(Predicate predicate) {
    return Predicate.super.and(predicate);
  }

  public final Predicate negate() {
    return Predicate.super.negate();
  }

  public final Predicate or(Predicate predicate) {
    return Predicate.super.or(predicate);
  }
}
