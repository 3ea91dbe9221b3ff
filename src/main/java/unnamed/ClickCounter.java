package unnamed;

/** Counts the clicks of a listener that ActionClickListener kind 13 wraps. */
public final class ClickCounter {
  public int count;
}
