package unnamed;

import java.util.Objects;

/**
 * The character range a highlight span covers in a transcript item's text: the key under which
 * ConversationListAdapter keeps one span per range and mode.
 */
public final class SpanRange {
  private final Integer start;
  private final Integer end;

  private SpanRange(Integer start, Integer end) {
    this.start = start;
    this.end = end;
  }

  public static SpanRange of(int start, int end) {
    return new SpanRange(start, end);
  }

  public Integer getStart() {
    return start;
  }

  public Integer getEnd() {
    return end;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof SpanRange
        && start.equals(((SpanRange) other).start)
        && end.equals(((SpanRange) other).end);
  }

  @Override
  public int hashCode() {
    return Objects.hash(start, end);
  }

  @Override
  public String toString() {
    return "[" + start + ", " + end + "]";
  }
}
