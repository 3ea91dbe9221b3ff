// Stand-in for com.google.firebase.database.FirebaseDatabase as the broadcast code uses it: the root
// reference of the local database, handing out references to paths below it.
package unnamed;

public final class Database extends DatabaseReference {
  public Database(Repo repo, DatabaseConfig config) {
    super(repo, Path.ROOT);
  }

  public DatabaseReference getReference(String path) {
    return new DatabaseReference(a, new Path(path));
  }
}
