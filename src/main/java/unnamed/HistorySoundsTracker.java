package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Held by DolphinForegroundService for the lifetime of the service, over the engine's stream of
 * detection events. Nothing in the tree reads from it, so it only keeps its source.
 */
public final class HistorySoundsTracker {
  public final LiveData source;

  public HistorySoundsTracker(LiveData source) {
    this.source = source;
  }
}
