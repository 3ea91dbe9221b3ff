// Stand-in for the Firebase Realtime Database's ChildKey: one segment of a database path.
// d(String) is the factory the broadcast code calls (ChildKey.fromString).
package unnamed;

public final class ChildKey implements Comparable<ChildKey> {
  public final String name;

  private ChildKey(String name) {
    this.name = name;
  }

  public static ChildKey d(String name) {
    if (name == null || name.isEmpty() || name.contains("/")) {
      throw new DatabaseException("Invalid key: " + name);
    }
    return new ChildKey(name);
  }

  @Override
  public int compareTo(ChildKey other) {
    return name.compareTo(other.name);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ChildKey && ((ChildKey) o).name.equals(name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return name;
  }
}
