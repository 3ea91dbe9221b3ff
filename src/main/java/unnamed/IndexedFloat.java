package unnamed;

/**
 * A struct that holds an index and a float value.
 */
public final class IndexedFloat {
  /**
   * The index.
   */
  public final int index;
  /**
   * The float value.
   */
  public final float score;
  /**
   * Both fields are final, so an instance never changes after it is built.
   */
  public IndexedFloat(int i, float s) {
    super();
    this.index = i;
    this.score = s;
  }

}
