package unnamed;

import android.os.PowerManager;

/** A wake lock held while transcription runs; handle.lock is the lock to release. */
public final class WakeLockHolder {
  public final Handle handle;

  public WakeLockHolder(PowerManager.WakeLock lock) {
    this.handle = new Handle(lock);
  }

  public static final class Handle {
    public final PowerManager.WakeLock lock;

    Handle(PowerManager.WakeLock lock) {
      this.lock = lock;
    }
  }
}
