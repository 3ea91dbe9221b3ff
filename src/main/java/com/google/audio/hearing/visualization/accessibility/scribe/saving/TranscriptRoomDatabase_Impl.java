/*
 * Concrete Room database for transcripts, recent searches, bias words and bias word logs. It
 * tracks changes to those four tables, hands schema opening to a callback object, and creates each
 * DAO lazily, at most once per database, under a lock on this instance. The callback is expected
 * to bind the invalidation tracker through initInvalidationTracker once a connection opens.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.saving;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CharLookup;
import androidx.room.RoomOpenDelegate;
import unnamed.RecentSearchDao;
import androidx.room.InvalidationTracker;
import unnamed.TranscriptDao;
import unnamed.TranscriptDatabaseCallback;
import unnamed.TranscriptEntityDao;
import androidx.sqlite.SQLiteConnection;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranscriptRoomDatabase_Impl extends TranscriptRoomDatabase {
  // Volatile, so the unlocked read in its getter sees a fully built DAO published by another
  // thread; null means not yet created.
  private volatile TranscriptEntityDao transcriptDao;

  private volatile CharLookup recentSearchDao;

  private volatile RecentSearchDao biasWordDao;

  private volatile TranscriptDao biasWordLogDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no shadow tables and no views, so observers are notified only
    // for the four named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "transcripts","recent_search","bias_word","bias_word_log");
  }

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Creating, checking and opening the schema is left to TranscriptDatabaseCallback, which is
    // given this database.
    return new TranscriptDatabaseCallback(this);
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class maps to an empty list, so none of them declares a type converter.
    _typeConvertersMap.put(TranscriptDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentSearchDao.class, Collections.emptyList());
    _typeConvertersMap.put(TranscriptEntityDao.class, Collections.emptyList());
    _typeConvertersMap.put(CharLookup.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // Empty, so schema upgrades rely only on the manual migrations added in initialize.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows from the four tables; false tells Room there are no foreign keys to handle.
    super.performClear(false, "transcripts", "recent_search", "bias_word", "bias_word_log");
  }

  /** Lets the open delegate, which lives in another package, bind the tracker to a connection. */
  public void initInvalidationTracker(SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public TranscriptEntityDao getTranscriptDao() {
    // Double-checked locking: the fast path skips the lock once set, and the second check inside
    // the lock stops two racing threads from each building a DAO.
    if (transcriptDao != null) {
      return transcriptDao;
    } else {
      synchronized(this) {
        if(transcriptDao == null) {
          transcriptDao = new TranscriptEntityDao(this);
        }
        return transcriptDao;
      }
    }
  }

  @Override
  public CharLookup getRecentSearchDao() {
    if (recentSearchDao != null) {
      return recentSearchDao;
    } else {
      synchronized(this) {
        if(recentSearchDao == null) {
          recentSearchDao = new CharLookup(this);
        }
        return recentSearchDao;
      }
    }
  }

  @Override
  public RecentSearchDao getBiasWordDao() {
    if (biasWordDao != null) {
      return biasWordDao;
    } else {
      synchronized(this) {
        if(biasWordDao == null) {
          biasWordDao = new RecentSearchDao(this);
        }
        return biasWordDao;
      }
    }
  }

  @Override
  public TranscriptDao getBiasWordLogDao() {
    if (biasWordLogDao != null) {
      return biasWordLogDao;
    } else {
      synchronized(this) {
        if(biasWordLogDao == null) {
          biasWordLogDao = new TranscriptDao(this);
        }
        return biasWordLogDao;
      }
    }
  }
}
