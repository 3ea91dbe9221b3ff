package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import com.google.common.flogger.GoogleLogger;

/**
 * A circular byte buffer with a single write position and any number of readers, each
 * tracking its own position.
 */
public final class CircularByteBuffer {
  private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/common/CircularByteBuffer");

  private final byte[] data;
  private int writePos = 0;
  private long totalWritten = 0;

  // Readers created for this buffer.
  public final int capacity;
  private final ArrayList<CircularBufferCursor> readers = new ArrayList<>();

  public CircularByteBuffer(int capacity) {
    this.data = new byte[capacity];
    this.capacity = capacity;
  }

  /** How much data has been written to the buffer total. */
  public synchronized long getTotalWritten() {
    return totalWritten;
  }

  public final CircularBufferCursor newReader(boolean atCurrentPosition) {
    int startPos = 0;
    long startCount = 0;
    // A reader starting at the current position sees only data written after this call. Otherwise
    // it starts at offset 0 with totalBytes 0, so everything written so far counts as unread.
    if (atCurrentPosition) {
      // Lock order is this before readers, as in clear(). Here the first lock is released before
      // the second is taken.
      synchronized (this) {
        startPos = writePos;
        startCount = totalWritten;
      }
    }
    synchronized (readers) {
      var newCursor = new CircularBufferCursor(this);
      if (atCurrentPosition) {
        newCursor.position = startPos;
        newCursor.totalBytes = startCount;
      }
      readers.add(newCursor);
      return newCursor;
    }
  }

  /** Clears the buffer, resetting the write position, the readers and zeroing the data. */
  public synchronized void clear() {
    Arrays.fill(data, (byte) 0);
    writePos = 0;
    totalWritten = 0;
    synchronized (readers) {
      for (CircularBufferCursor reader : readers) {
        reader.position = 0;
        reader.totalBytes = (long) 0;
      }
    }
  }

  /**
   * Copies `length` bytes from the reader's position into `b`. If the reader has fallen more
   * than `capacity` bytes behind, it is moved forward and marked as having lost data first.
   * Returns whether there were enough bytes to be read.
   */
  public boolean readFrom(CircularBufferCursor reader, byte[] b, int length) {
    reader.dataLost = false;

    // See if data was lost in circular buffer overflow.
    long unread = totalWritten - reader.totalBytes;
    if (unread > capacity) {
      // Skips so exactly `length` bytes remain unread. For example, capacity 100, 350 written, 0
      // read and length 40 skips 310, so position becomes 10 and the read ends at write position
      // 50.
      long skipByReader = unread - length;
      reader.advance((int) (skipByReader % capacity));
      reader.totalBytes += skipByReader;
      reader.dataLost = true;
      logger.atWarning().withInjectedLogSite("com/google/audio/hearing/common/CircularByteBuffer", "internalRead", 220, "CircularByteBuffer.java").log("We lost data before this read!");
    }

    // If 'length' is zero, we have nothing to read.
    if (length == 0) {
      return true;
    }
    // Copy `length` bytes starting at this reader's position, wrapping around the end of
    // the buffer if needed.
    if (length <= reader.available()) {
      // readEndPos equal to position (a full-capacity read) takes the two-copy path, whose second
      // copy is empty. With capacity 10, position 7 and length 5, 3 bytes come from 7 and then 2
      // from 0.
      int readEndPos = (reader.position + length) % capacity;
      if (reader.position < readEndPos) {
        // No wrap-around needed.
        System.arraycopy(data, reader.position, b, 0, readEndPos - reader.position);
      } else {
        // Put the bytes that extend to the end of the buffer side-by-side with those starting
        // at the beginning.
        System.arraycopy(data, reader.position, b, 0, capacity - reader.position);
        int bytesReadFromEnd = capacity - reader.position;
        System.arraycopy(data, 0, b, bytesReadFromEnd, length - bytesReadFromEnd);
      }
      return true;
    } else {
      // Nothing is copied, but dataLost may already be set.
      return false;
    }
  }

  // Wraparound write of bytes to the internal data, handling overflow and modulus.
  public synchronized boolean write(byte[] bytes, int bytesLen) {
    // Oversized writes are rejected whole. Unread data is overwritten freely, and readers notice
    // this through totalWritten.
    if (bytesLen > capacity) {
      return false;
    }
    if (bytesLen == 0) {
      return true;
    }
    int endPos = writePos + bytesLen;
    if (endPos <= capacity) {
      // We have the space contiguous in our buffer.
      System.arraycopy(bytes, 0, data, writePos, bytesLen);
    } else {
      // Otherwise, we need to do two copies because of overflow.
      int bytesCanHoldAtEnd = capacity - writePos;
      System.arraycopy(bytes, 0, data, writePos, bytesCanHoldAtEnd);
      System.arraycopy(bytes, bytesCanHoldAtEnd, data, 0, bytesLen - bytesCanHoldAtEnd);
    }
    // Update our total write counts.
    writePos = (writePos + bytesLen) % capacity;
    // NB: We only increment total after we've succeeded.
    totalWritten += (long) bytesLen;
    return true;
  }
}
