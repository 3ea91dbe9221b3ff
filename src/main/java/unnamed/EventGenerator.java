/*
 * Pairs a value in viewCache with one in writeTree; the RoomDatabase constructor puts the database
 * in viewCache and a new BiasWordLogInserter in writeTree.
 */
package unnamed;

import android.util.Log;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.room.RoomDatabase;

public final class EventGenerator {
  public final Object writeTree;
  public final Object viewCache;

  public EventGenerator(RoomDatabase database) {
    this.viewCache = database;
    this.writeTree = new BiasWordLogInserter();
  }

  public EventGenerator(Object viewCache, Object writeTree) {
    this.viewCache = viewCache;
    this.writeTree = writeTree;
  }

  public EventGenerator() {
    throw null;
  }
}
