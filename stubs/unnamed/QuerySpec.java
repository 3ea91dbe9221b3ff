// Stand-in for the Firebase Realtime Database's QuerySpec: what a listener watches. The broadcast
// code only makes plain queries on a path (no ordering or limits), so it is the path.
package unnamed;

public final class QuerySpec {
  public final Path path;

  public QuerySpec(Path path) {
    this.path = path;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof QuerySpec && ((QuerySpec) o).path.equals(path);
  }

  @Override
  public int hashCode() {
    return path.hashCode();
  }

  @Override
  public String toString() {
    return path.toString();
  }
}
