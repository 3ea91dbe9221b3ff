package com.google.audio.hearing.visualization.accessibility.dolphin.database;

import unnamed.EventRecord;
import unnamed.RecordingDataDao;
import unnamed.bqw;

/**
 * Declares the two DAOs; DolphinRoomDatabase_Impl builds them lazily.
 */
public abstract class DolphinRoomDatabase extends bqw {
  public abstract RecordingDataDao recordingDataDao();
  public abstract EventRecord soundEventDao();
}
