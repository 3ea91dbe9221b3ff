package unnamed;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;

/** Defines sounds related policies to apply or action for one or more predefined {@link SoundLabel}. */
public abstract class SoundPolicy {
  /**
   * Labels the policy covers, filled once by subclass constructors.
   */
  final List<SoundEventLabel> sounds = new ArrayList<>();

  /** Resets policy's internal states. */
  public abstract void reset();

  /**
   * Returns whether the policy matches {@code namedValues} received at {@code timestamp} for one of
   * its predefined {@link SoundLabel}.
   */
  public abstract boolean matches(List<NamedValue> namedValues, Instant timestamp);
}
