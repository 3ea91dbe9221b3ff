package unnamed;

import java.util.Set;
import androidx.room.RoomDatabase;

/**
 * Holds either a membership table for the characters 0-255 built from a set, or a database
 * together with its bias word log insert adapter.
 */
public final class CharLookup {
  public final java.lang.Object store;
  public final java.lang.Object delegate;

  public CharLookup() {
    throw null;
  }

  /**
   * Constructs an instance with the specified Set.
   *
   * @param set The member characters stored in a Set, represented by ASCII as int
   */
  public CharLookup(Set<java.lang.Integer> set) {
    super();
    final int ASCII_COUNT = 256;
    this.delegate = set;
    this.store = new boolean[ASCII_COUNT];
    // store[c] is true when the set holds c. Characters above 255 are not covered by the table.
    for (int ascii=0; ascii < ASCII_COUNT; ascii++) { ((boolean[]) this.store)[ascii] = ((Set) this.delegate).contains(ascii); }
  }

  /**
   * Here store holds the database and delegate holds the insert adapter. Callers must cast the
   * fields according to which constructor was used.
   */
  public CharLookup(RoomDatabase database) {
    super();
    this.store = database;
    this.delegate = new BiasWordLogInsertAdapter();
  }

}
