package unnamed;

import android.os.SystemClock;

/** A moment on the elapsed-realtime clock, as the startup measurements record it. */
public final class ElapsedTime {
  /** Milliseconds since boot, sleep included (SystemClock.elapsedRealtime). */
  public final long elapsedRealtimeMillis;

  private ElapsedTime(long elapsedRealtimeMillis) {
    this.elapsedRealtimeMillis = elapsedRealtimeMillis;
  }

  public static ElapsedTime now() {
    return new ElapsedTime(SystemClock.elapsedRealtime());
  }
}
