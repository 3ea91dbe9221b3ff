/*
 * Holds a fixed-size ring of floats where each write overwrites the oldest values and adds to a
 * running count of values ever written, so a reader can compare that count with its own. Writes
 * and the count are guarded by the instance lock.
 */
package unnamed;

import java.util.ArrayList;
import com.google.common.flogger.GoogleLogger;

/**
 * A structure for storing data that only ever needs the last n amount of stored data.
 */
public final class CircularFloatBuffer {
  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/common/CircularFloatBuffer");

  public final float[] data;
  public final int capacity;
  public long totalWritten;
  private int writePos;
  public final ArrayList readers;

  public CircularFloatBuffer(int capacity) {
    this.writePos = 0;
    this.totalWritten = 0L;
    this.readers = new ArrayList();
    this.data = new float[capacity];
    this.capacity = capacity;
  }

  public final synchronized long getTotalWritten() {
    return this.totalWritten;
  }

  public final synchronized boolean write(float[] src, int numValues) {
    // A batch larger than the ring is refused whole rather than truncated.
    if (numValues > this.capacity) {
      return false;
    }
    if (numValues == 0) {
      return true;
    }
    if (this.writePos + numValues <= this.capacity) {
      System.arraycopy(src, 0, this.data, this.writePos, numValues);
    } else {
      // Wrapping case: with capacity 8, writePos 6 and 5 values, 2 land at indices 6-7 and 3 at
      // indices 0-2.
      int firstCopyCount = this.capacity - this.writePos;
      System.arraycopy(src, 0, this.data, this.writePos, firstCopyCount);
      System.arraycopy(src, firstCopyCount, this.data, 0, numValues - firstCopyCount);
    }

    this.writePos = (this.writePos + numValues) % this.capacity;
    this.totalWritten += (long) numValues;
    return true;
  }
}
