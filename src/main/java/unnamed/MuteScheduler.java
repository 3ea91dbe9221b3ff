package unnamed;

import java.time.Instant;
import java.util.function.Consumer;

/**
 * The main page's hook for its event list: while a recording plays in the list, sound
 * notifications are held back by muting the bound detection service until a deadline.
 */
public final class MuteScheduler {
  /** The {@link MainContextFragment} the list belongs to. */
  public final Object fragment;
  /** Mutes the fragment's bound detection service until the instant it is given. */
  private final Consumer<Instant> muter;

  public MuteScheduler(Object fragment, Consumer<Instant> muter) {
    this.fragment = fragment;
    this.muter = muter;
  }

  /**
   * Mutes detection results until the given instant, on the elapsedRealtime clock the service
   * compares against (Instant.MAX mutes until the next call).
   */
  public final void scheduleTimeout(Instant until) {
    muter.accept(until);
  }
}
