/*
 * Immutable pair of start and end ints; their order is not checked.
 */
package unnamed;

public class Span {
  public final int start;
  public final int end;

  public Span(
      int start,
      int end) {
    this.start = start;
    this.end = end;
  }
}
