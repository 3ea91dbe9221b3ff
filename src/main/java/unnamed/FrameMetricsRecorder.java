/*
 * Collects per-frame timing statistics for a window. On the first callback it fixes the display's
 * refresh interval, taken from the display's refresh rate when the flag is true and from the
 * memoized IndexedSupplier(2) otherwise. Each later frame, except the first drawn one, is added to
 * every HistogramBucket in the shared map while the map is locked. Each bucket gets sample and
 * drop counts, a delay histogram measured against the frame deadline, a duration histogram, and
 * running maxima and sums.
 */
package unnamed;

import android.util.ArrayMap;
import android.view.FrameMetrics;
import android.view.Window;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class FrameMetricsRecorder implements Window.OnFrameMetricsAvailableListener {
   public static final int DEFAULT_VALUE = 0;
   private boolean initialized;
   private long refreshIntervalNanos;
   private final Supplier fallbackRefreshNanos = Suppliers.memoize(new IndexedSupplier(2));
   private final ArrayMap histograms;
   private final Supplier flagSupplier;

   public FrameMetricsRecorder(ArrayMap histograms, Supplier flagSupplier) {
      this.histograms = histograms;
      this.flagSupplier = flagSupplier;
   }

   @Override
   public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int droppedFrames) {
      // Done once, on the first callback, even if that frame is then skipped; later changes to the
      // refresh rate are not picked up.
      if (!this.initialized) {
         this.initialized = true;
         Supplier flagSupplier = this.flagSupplier;
         // A null flag counts as false.
         if (flagSupplier.get() != null && (Boolean) flagSupplier.get()) {
            // At 60 Hz this gives about 16.67 ms in nanoseconds.
            this.refreshIntervalNanos = (long) (1.0E9F / window.getWindowManager().getDefaultDisplay().getRefreshRate());
         } else {
            this.refreshIntervalNanos = (Long) this.fallbackRefreshNanos.get();
         }
      }

      // Metric 9 is FIRST_DRAW_FRAME, 8 is TOTAL_DURATION and 13 is DEADLINE.
      if (frameMetrics.getMetric(9) == 1L) {
         return;
      }

      long timerNanos = frameMetrics.getMetric(8);
      long refreshIntervalNanos = this.refreshIntervalNanos;
      long vsyncNanos = frameMetrics.getMetric(13);
      ArrayMap histograms = this.histograms;
      synchronized (histograms) {
         int size = histograms.size();
         for (int index = 0; index < size; index++) {
            HistogramBucket histogram = (HistogramBucket) histograms.valueAt(index);
            // Truncated to whole milliseconds; a negative total counts the frame as dropped only.
            int timerMs = (int) (timerNanos / 1000000L);
            if (timerMs < 0L) {
               histogram.droppedCount++;
            } else {
               histogram.sampleCount++;
               // The delay is summed only when both values are non-negative; otherwise the bucket
               // is marked as overflowed.
               if (histogram.measureEnabled && timerNanos > vsyncNanos) {
                  if (vsyncNanos >= 0L && timerNanos >= 0L) {
                     histogram.delaySumNanos += timerNanos - vsyncNanos;
                  } else {
                     histogram.delayOverflowed = true;
                  }
               }

               if (vsyncNanos > 0L) {
                  // Negative when the frame finished before its deadline.
                  int delayMs = (int) ((timerNanos - vsyncNanos) / 1000000L);
                  if (histogram.maxDelayMillis < delayMs) {
                     histogram.maxDelayMillis = delayMs;
                  }

                  int[] delayBuckets = histogram.delayBuckets;
                  int delayBucket;
                  if (delayMs < 20) {
                     if (delayMs >= -20) {
                        // The delay buckets run from 0 to 51. -20 to 19 ms fall into 12 to 31, so
                        // 5 ms gives 12 + 12 = 24. -30 to -21 give 10 to 11, -100 to -31 give 3 to
                        // 9, -200 to -101 give 1 to 2, and below -200 gives 0.
                        delayBucket = 12 + ((delayMs + 20) >> 1);
                     } else if (delayMs >= -30) {
                        delayBucket = 10 + (delayMs + 30) / 5;
                     } else if (delayMs >= -100) {
                        delayBucket = 3 + (delayMs + 100) / 10;
                     } else if (delayMs >= -200) {
                        delayBucket = 1 + (delayMs + 200) / 50;
                     } else {
                        delayBucket = 0;
                     }
                  } else if (delayMs < 30) {
                     // 20 to 29 ms give 32 to 33, 30 to 99 give 34 to 40, 100 to 199 give 41 to
                     // 42, and 200 to 999 give 43 to 50; 1000 ms or more gives 51. The array must
                     // hold at least 52 entries.
                     delayBucket = 32 + (delayMs - 20) / 5;
                  } else if (delayMs < 100) {
                     delayBucket = 34 + (delayMs - 30) / 10;
                  } else if (delayMs < 200) {
                     delayBucket = 41 + (delayMs - 50) / 100;
                  } else if (delayMs < 1000) {
                     delayBucket = 43 + (delayMs - 200) / 100;
                  } else {
                     delayBucket = 51;
                  }

                  delayBuckets[delayBucket]++;
                  if (timerNanos > vsyncNanos) {
                     histogram.delayedCount++;
                     histogram.delayedMillisSum += timerMs;
                  }

                  if (timerNanos > refreshIntervalNanos) {
                     histogram.slowCount++;
                     histogram.slowMillisSum += timerMs;
                  }
               } else if (timerNanos > refreshIntervalNanos) {
                  histogram.delayedCount++;
                  histogram.delayedMillisSum += timerMs;
               }

               int[] durationBuckets = histogram.durationBuckets;
               int durationBucket;
               if (timerMs <= 20) {
                  if (timerMs >= 8) {
                     // The duration buckets run from 0 to 28. 0 to 7 ms give 0 to 1, 8 to 20 give
                     // 2 to 8, and 21 to 30 give 8 to 10. 31 to 100 give 10 to 17, for example 55
                     // ms gives 12. 101 to 200 give 17 to 19, 201 to 1000 give 19 to 27, 1001 to
                     // 4999 give 27, and 5000 or more gives 28. The array needs at least 29
                     // entries.
                     durationBucket = (timerMs >> 1) - 2;
                  } else {
                     durationBucket = timerMs / 4;
                  }
               } else if (timerMs <= 30) {
                  durationBucket = 4 + timerMs / 5;
               } else if (timerMs <= 100) {
                  durationBucket = 7 + timerMs / 10;
               } else if (timerMs <= 200) {
                  durationBucket = 15 + timerMs / 50;
               } else if (timerMs <= 1000) {
                  durationBucket = 17 + timerMs / 100;
               } else if (timerMs < 5000) {
                  durationBucket = 27;
               } else {
                  durationBucket = 28;
               }

               durationBuckets[durationBucket]++;
               // The dropped-frame count of this one callback is added to every bucket.
               histogram.droppedCount += droppedFrames;
               if (histogram.maxDurationMillis < timerMs) {
                  histogram.maxDurationMillis = timerMs;
               }

               histogram.durationMillisSum += timerMs;
            }
         }
      }
   }
}
