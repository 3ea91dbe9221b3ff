// Stand-in for the Firebase Realtime Database's Path: a list of child keys, written "/a/b" ("/" for
// the root). d(ChildKey) is the child path the broadcast code asks for.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Path {
  public static final Path ROOT = new Path(Collections.emptyList());

  private final List<String> segments;

  private Path(List<String> segments) {
    this.segments = Collections.unmodifiableList(segments);
  }

  /** Parses "a/b", "/a/b/" and the like; empty segments are dropped. */
  public Path(String path) {
    List<String> parts = new ArrayList<>();
    for (String part : path.split("/")) {
      if (!part.isEmpty()) {
        if (part.contains(".") || part.contains("#") || part.contains("$") || part.contains("[")
            || part.contains("]")) {
          throw new DatabaseException("Invalid Firebase Database path: " + path);
        }
        parts.add(part);
      }
    }
    this.segments = Collections.unmodifiableList(parts);
  }

  public Path d(ChildKey child) {
    List<String> parts = new ArrayList<>(segments);
    parts.add(child.name);
    return new Path(parts);
  }

  /** This path followed by the given relative path. */
  Path child(Path relative) {
    List<String> parts = new ArrayList<>(segments);
    parts.addAll(relative.segments);
    return new Path(parts);
  }

  List<String> segments() {
    return segments;
  }

  /** The last key, or null for the root. */
  String back() {
    return segments.isEmpty() ? null : segments.get(segments.size() - 1);
  }

  boolean isRoot() {
    return segments.isEmpty();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Path && ((Path) o).segments.equals(segments);
  }

  @Override
  public int hashCode() {
    return segments.hashCode();
  }

  @Override
  public String toString() {
    return segments.isEmpty() ? "/" : "/" + String.join("/", segments);
  }
}
