// Stand-in for the Firebase Realtime Database's per-database config; the code only passes DEFAULT.
package unnamed;

public final class DatabaseConfig {
  public static final DatabaseConfig DEFAULT = new DatabaseConfig();

  private DatabaseConfig() {}
}
