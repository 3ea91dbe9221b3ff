// Stand-in for com.google.firebase.database.DatabaseReference as the broadcast code calls it:
// a(path) is child(), b() is getKey(), c(map) is updateChildren().
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class DatabaseReference extends Query {
  public DatabaseReference(Repo repo, Path path) {
    super(repo, path);
  }

  public DatabaseReference a(String path) {
    return new DatabaseReference(a, b.child(new Path(path)));
  }

  /** The last key of the location, or null at the root. */
  public String b() {
    return b.back();
  }

  /**
   * Writes each value at its path relative to this location (a null value deletes); the writes
   * land together and the task completes once they are applied.
   */
  public Task<Void> c(Map<String, Object> update) {
    return a.updateChildren(b, update);
  }

  @Override
  public String toString() {
    return a.url + b;
  }
}
