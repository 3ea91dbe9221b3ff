package unnamed;

/**
 * Used as a helper class for reading data from a CircularFloatBuffer. This allows for individual
 * read positions for each reader.
 */
public final class CircularFloatReader {
  public final CircularFloatBuffer buffer;
  public int readPos = 0;
  public long totalRead = 0;

  public CircularFloatReader(CircularFloatBuffer buffer) {
    this.buffer = buffer;
  }

  public final void advance(int numValues) {
    readPos = (readPos + numValues) % buffer.capacity;
  }
}
