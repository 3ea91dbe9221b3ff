/*
 * Pairs a Room database with the insert adapter for recent_search rows. The one-argument
 * constructor builds a RecentSearchInsertAdapter itself, while the two-argument one accepts any
 * adapter.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

public final class RecentSearchDao {
  public final java.lang.Object database;
  public final java.lang.Object insertAdapter;

  public RecentSearchDao() {
    // Always throws, so every instance needs a database.
    throw null;
  }

  public RecentSearchDao(RoomDatabase database, EntityInsertAdapter insertAdapter) {
    super();
    this.database = database;
    this.insertAdapter = insertAdapter;
  }

  public RecentSearchDao(RoomDatabase __db) {
    super();
    this.database = __db;
    this.insertAdapter = new RecentSearchInsertAdapter();
  }
}
