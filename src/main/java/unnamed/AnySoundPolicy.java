/*
 * Matches a frame of named values when any one of the labels given to the constructor passes a
 * DispatchPredicate built from those values; it holds no state, so reset does nothing.
 */
package unnamed;

import java.time.Instant;
import java.util.stream.Stream;

import java.util.Collections;
import java.util.List;

/** {@link SoundPolicy} for detecting any of {@link SoundLabel}s occurred. */
final class AnySoundPolicy extends SoundPolicy {
  public AnySoundPolicy(SoundEventLabel... sounds) {
    Collections.addAll(this.sounds, sounds);
  }

  @Override
  public final void reset() {}

  @Override
  public final boolean matches(List<NamedValue> namedValues, Instant timestamp) {
    Stream stream = sounds.stream();
    return stream.anyMatch(new DispatchPredicate(namedValues, 8));
  }
}
