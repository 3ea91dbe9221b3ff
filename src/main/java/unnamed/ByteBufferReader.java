package unnamed;

/**
 * Used as a helper class for reading data from a CircularByteBuffer. This allows for individual
 * read positions for each reader.
 */
public final class ByteBufferReader {
  public final CircularByteBuffer buffer;
  public int readPos = 0;
  public long totalRead = 0;
  public boolean overrun = false;

  public ByteBufferReader(CircularByteBuffer buffer) {
    this.buffer = buffer;
  }

  /** Returns the number of bytes not yet read, at most the capacity of the buffer. */
  public final int available() {
    long can = buffer.getTotalWritten() - totalRead;
    return (int) Math.min(buffer.capacity, can);
  }

  public final void advance(int numBytes) {
    readPos = (readPos + numBytes) % buffer.capacity;
  }

  public final boolean read(byte[] dst, int numBytes) {
    return buffer.internalRead(this, dst, numBytes);
  }
}
