package unnamed;

/** A label carrying a class's simple name (ScribeUtils2.classLabel, labelOf). */
public final class SimpleNameTag {
  public final String name;

  public SimpleNameTag(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
