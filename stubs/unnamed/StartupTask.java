// Stand-in for the Primes startup runnable ScribeApplication posts after onCreate (kind 11): when
// it runs, the main thread has taken its first turn since the app was created.
package unnamed;

import android.os.SystemClock;

public final class StartupTask implements Runnable {
  private final StartupMeasure measure;
  private final int kind;

  public StartupTask(StartupMeasure measure, int kind) {
    this.measure = measure;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 11 && measure.firstMainLoopAt == 0) {
      measure.firstMainLoopAt = SystemClock.elapsedRealtime();
    }
  }
}
