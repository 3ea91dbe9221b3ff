package unnamed;

/**
 * A reader of a CircularFloatBuffer: where it reads next (position) and how many values it has
 * read in all (readCount), to compare with what the buffer has been given.
 */
public final class CircularFloatBufferReader {
  public final Object source;
  public int position;
  public long readCount;

  public CircularFloatBufferReader(CircularFloatBuffer source) {
    this.source = source;
  }

  /** Moves the read position by count values, wrapping at the buffer's end. */
  public final void advance(int count) {
    position = (position + count) % ((CircularFloatBuffer) source).capacity;
  }
}
