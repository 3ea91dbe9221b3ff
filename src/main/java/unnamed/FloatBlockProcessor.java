package unnamed;

/** A generic interface for processing blocks of float values. */
public interface FloatBlockProcessor {
  /** Processes a block of float values, writing the result into {@code out}. */
  void process(float[] floatVal, float[] out);
}
