package unnamed;

/**
 * A cursor controlling access to a {@link CircularByteBuffer}, with the possibility of multiple
 * readers per buffer.
 */
public final class CircularBufferCursor {
  public final CircularByteBuffer buffer;
  // How far into the buffer we have read from.
  public int position;
  // How many bytes in total this cursor has read through.
  public long totalBytes;
  // Whether data was lost before the last read.
  public boolean dataLost;

  public CircularBufferCursor(CircularByteBuffer buffer) {
    this.position = 0;
    this.totalBytes = 0;
    this.dataLost = false;

    this.buffer = buffer;
  }

  /** How many bytes are available for this reader. */
  public int available() {
    // A reader behind by more than capacity sees only capacity bytes: capacity 100, 250 written
    // and 100 read gives 100.
    return (int)
        Math.min(
            buffer.capacity,  // the buffer can't hold more than buffer.capacity
            buffer.getTotalWritten() - totalBytes);
  }

  /** Update internal reader state after reading `bytes`. */
  public void advance(int bytes) {
    // Wraps modulo capacity (capacity 8, position 6, advance 5 gives 3). totalBytes is left
    // unchanged.
    position = (position + bytes) % buffer.capacity;
  }

  /** A thin wrapper around {@link CircularByteBuffer#readFrom}. */
  public boolean read(byte[] b, int length) {
    return buffer.readFrom(this, b, length);
  }
}
