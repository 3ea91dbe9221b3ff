/*
 * Holds a timestamp starting at 0 and a storage object whose type depends on the constructor: a
 * LongSparseArray with initial capacity 2000, or an ArrayDeque.
 */
package unnamed;

import android.util.LongSparseArray;

import java.util.ArrayDeque;

public final class TimedBuffer {
    public final Object storage;
    public long timestamp;

    public TimedBuffer(byte[] data) {
        this.timestamp = 0L;
        this.storage = new LongSparseArray(2000);
    }

    public TimedBuffer() {
        this.storage = new ArrayDeque();
        this.timestamp = 0L;
    }
}
