package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects the network latency samples a StabilityTracker reports, with the smoothed value after
 * each, for the feedback report of the settings screen (which reads and clears them while holding
 * this object's lock). Samples older than the retention window (ScribeAudioEngine keeps one hour)
 * are dropped as new ones arrive. Each sample is an AudioStats: timestampMicros the
 * elapsed-realtime time, peakLevel the latency in ms, averageLevel the smoothed latency,
 * sampleCount the smoother (1 the faster, 2 the slower one, told apart by its smoothing factor).
 */
public final class LatencyListener extends LatencyTracker {
  public final org.joda.time.Duration retention;
  public final List samples = new ArrayList();

  public LatencyListener(org.joda.time.Duration retention) {
    this.retention = retention;
  }

  public synchronized void onLatency(long elapsedRealtimeMillis, long latencyMillis, SmoothedThreshold state) {
    long oldestMicros = (elapsedRealtimeMillis - retention.getMillis()) * 1000L;
    for (Iterator iterator = samples.iterator(); iterator.hasNext(); ) {
      if (((AudioStats) iterator.next()).timestampMicros < oldestMicros) {
        iterator.remove();
      }
    }
    AudioStats sample = new AudioStats(0);
    sample.timestampMicros = elapsedRealtimeMillis * 1000L;
    sample.peakLevel = latencyMillis;
    sample.averageLevel = state.smoothedValue;
    sample.sampleCount = state.smoothingFactor == StabilityTracker.fastParams.x ? 1 : 2;
    samples.add(sample);
    // The transcription screen averages the latencies of its conversation (see LatencyTracker).
    record(java.time.Duration.ofMillis(latencyMillis));
  }
}
