package unnamed;

/** Names a scroll trace, so scroll metrics of one list can be told apart from others. */
public final class ScrollTraceTag {
  public final String name;

  public ScrollTraceTag(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
