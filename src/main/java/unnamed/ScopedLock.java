/*
 * Handle over a Mutex: release calls unlock only when flag.setOnce() returns true, and isHeld
 * reports that flag negated.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class ScopedLock implements ReleasableHandle {
    private final Mutex mutex;
    private final AtomicFlag flag = new AtomicFlag(false, ConfigKey.NONE);

    public ScopedLock(final Mutex mutex) {
        mutex.getClass();
        this.mutex = mutex;
    }

    @Override
    public final boolean isHeld() {
        return !this.flag.get();
    }

    @Override
    public final void release() {
        if (this.flag.setOnce()) {
            this.mutex.unlock(null);
        }
    }
}
