package unnamed;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the latencies of recognition results while active. getSamples gives the latencies in
 * milliseconds; they are kept until the tracker is made active again.
 */
public class LatencyTracker {
  private final List<Double> samples = new ArrayList<>();
  private boolean active;

  public synchronized void setActive(boolean active) {
    if (active && !this.active) {
      samples.clear();
    }
    this.active = active;
  }

  public synchronized void record(Duration latency) {
    if (active) {
      samples.add((double) latency.toMillis());
    }
  }

  public synchronized List<Double> getSamples() {
    return new ArrayList<>(samples);
  }
}
