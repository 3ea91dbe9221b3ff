/*
 * Averages the latency samples collected through addLatency and folds each average into an
 * exponential moving average kept in a shared SmoothedThreshold. It reports whether the smoothed
 * value stays below its threshold. Samples may arrive from any thread and are drained by update(),
 * both under the tracker's monitor.
 */
package unnamed;

import android.os.SystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

public final class StabilityTracker {

  public static final Coordinates fastParams;

  public static final Coordinates slowParams;

  static {
    MessageBuilder fastBuilder = Coordinates.DEFAULT_INSTANCE.createBuilder();
    fastBuilder.copyOnWrite();
    Coordinates fast = (Coordinates) fastBuilder.instance;
    fast.bitField0 |= 1;
    fast.x = 0.4f;
    fastBuilder.copyOnWrite();
    fast = (Coordinates) fastBuilder.instance;
    fast.bitField0 |= 4;
    fast.z = 0f;
    fastBuilder.copyOnWrite();
    fast = (Coordinates) fastBuilder.instance;
    fast.bitField0 |= 2;
    fast.y = 1985f;
    fastParams = (Coordinates) fastBuilder.build();

    MessageBuilder slowBuilder = Coordinates.DEFAULT_INSTANCE.createBuilder();
    slowBuilder.copyOnWrite();
    Coordinates slow = (Coordinates) slowBuilder.instance;
    slow.bitField0 |= 1;
    slow.x = 0.08f;
    slowBuilder.copyOnWrite();
    slow = (Coordinates) slowBuilder.instance;
    slow.bitField0 |= 4;
    slow.z = 2000f;
    slowBuilder.copyOnWrite();
    slow = (Coordinates) slowBuilder.instance;
    slow.bitField0 |= 2;
    slow.y = 320f;
    slowParams = (Coordinates) slowBuilder.build();
  }

  private final List latencies = new ArrayList();
  public final SmoothedThreshold state;
  LatencyListener listener;
  private Duration latency = Duration.ZERO;
  public StabilityTracker(final SmoothedThreshold state){

    super();
    this.state = state;
  }

  /**
   * Mean of the pending samples, truncated to whole ms; with no samples it keeps the previous
   * latency. For example, samples 100 and 101 give 100.
   */
  private synchronized Duration drainAverageLatency() {
    List latencies = this.latencies;

    long latencyMillis = (long)
      latencies.stream().mapToDouble(value -> (Long) value).average().orElse(latency.toMillis());

    latencies.clear();
    return Duration.ofMillis(latencyMillis);
  }

  public final synchronized Duration getLatency(){
    return latency;
  }
  public final synchronized void addLatency(long latency){
    latencies.add(latency);
  }

  public final boolean update() {
    SmoothedThreshold state;

    synchronized(this){
      latency = drainAverageLatency();

      LatencyListener listener = this.listener;
      if(listener != null){
        // The listener gets the averaged latency and the state as it was before this update's
        // smoothing.
        listener.onLatency(SystemClock.elapsedRealtime(), latency.toMillis(), this.state);
      }

      state = this.state;

      float latencyMillis = (float) latency.toMillis();
      float smoothingFactor = state.smoothingFactor;
      float smoothedValue = state.smoothedValue;

      // Exponential moving average of the latency.
      smoothedValue = latencyMillis * smoothingFactor + (1f - smoothingFactor) * smoothedValue;
      // For example, with factor 0.2, a previous value of 100 and a latency of 150: 0.2*150 +
      // 0.8*100 = 110, which is written back so the next update starts from it.
      state.smoothedValue = smoothedValue;

      // True when the smoothed value is below the threshold; with a threshold of 120, the example
      // above returns true. A NaN value also yields true, because the comparison is then false.
      return !(smoothedValue >= state.threshold);
    }
  }

}
