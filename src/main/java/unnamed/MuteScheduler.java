package unnamed;

import java.time.Instant;

/**
 * The main page's hook for its event list: while a recording plays in the list, sound
 * notifications are held back by muting the bound detection service until a deadline.
 */
public final class MuteScheduler {
  /** The {@link MainContextFragment} whose bound service is muted. */
  public final Object fragment;

  public MuteScheduler(Object fragment) {
    this.fragment = fragment;
  }

  /**
   * Mutes detection results until the given instant, on the elapsedRealtime clock the service
   * compares against (Instant.MAX mutes until the next call). Does nothing while the service is not
   * bound.
   */
  public final void scheduleTimeout(Instant until) {
    ServiceBinder binder = ((MainContextFragment) fragment).detectionController;
    if (binder != null) {
      binder.setMuteUntil(until);
    }
  }
}
