package unnamed;

import android.content.Context;

/**
 * What a NetworkStabilityChecker is built from: the context whose network it follows, the latency
 * smoothing thresholds, and the listener told each averaged latency.
 */
public final class StabilityCheckerConfig {
  public final Context context;
  public SmoothedThreshold thresholds;
  public LatencyListener latencyListener;

  public StabilityCheckerConfig(Context context) {
    this.context = context;
  }
}
