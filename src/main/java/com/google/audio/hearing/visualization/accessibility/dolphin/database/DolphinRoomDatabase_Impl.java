/*
 * Concrete Room database for the sound_event and recording_data tables. Room calls the create
 * methods while building the database. The invalidation tracker watches both tables, the open
 * delegate comes from RoomOpenCallback, and no type converters, auto-migration specs or
 * auto-migrations are declared. Each DAO is built on first request and then reused.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.SoundEventDao;
import unnamed.RecordingDataDao;
import unnamed.RoomOpenCallback;
import androidx.room.RoomOpenDelegate;
import androidx.room.InvalidationTracker;
import androidx.sqlite.SQLiteConnection;

public final class DolphinRoomDatabase_Impl extends DolphinRoomDatabase {
  private volatile RecordingDataDao _recordingDataDao;
  private volatile SoundEventDao _soundEventDao;

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> hashMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> hashMap2 = new HashMap<String, Set<String>>(0);
    // Both maps are empty because no shadow tables or views are declared; only the two listed
    // tables are observed for changes.
    return new InvalidationTracker(this, hashMap, hashMap2, new String[]{"sound_event", "recording_data"});
  }

  @Override
  protected final RoomOpenDelegate createOpenDelegate() {
    return new RoomOpenCallback(this);
  }

  @Override
  protected final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list, so neither needs type converters.
    hashMap.put(RecordingDataDao.class, Collections.EMPTY_LIST);
    hashMap.put(SoundEventDao.class, Collections.EMPTY_LIST);
    return hashMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet<Object> set = new HashSet<Object>();
    return set;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs)
  {
    final ArrayList<Object> list = new ArrayList<Object>();
    return list;
  }

  @Override
  public final void clearAllTables() {
    // Deletes the rows of both tables through the superclass.
    super.performClear(false, "sound_event", "recording_data");
  }

  /** Lets the open delegate, which lives in another package, bind the tracker to a connection. */
  public final void initInvalidationTracker(SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public final SoundEventDao soundEventDao()
  {
    // Double-checked locking: the volatile read skips the lock once the field is set, and the
    // second check under the lock stops two threads from each creating a DAO.
    if (this._soundEventDao != null) {
      return this._soundEventDao;
    }
    synchronized (this) {
      if (this._soundEventDao == null) {
        this._soundEventDao = new SoundEventDao(this);
      }
      return this._soundEventDao;
    }
  }

  @Override
  public final RecordingDataDao recordingDataDao() {
    if (this._recordingDataDao != null) {
      return this._recordingDataDao;
    }
    synchronized (this) {
      if (this._recordingDataDao == null) {
        this._recordingDataDao = new RecordingDataDao(this);
      }
      return this._recordingDataDao;
    }
  }
}
