/*
 * Room database declaration exposing the recording-data and sound-event DAOs;
 * DolphinRoomDatabase_Impl supplies the concrete class.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.database;

import unnamed.SoundEventDao;
import unnamed.RecordingDataDao;
import androidx.room.RoomDatabase;

public abstract class DolphinRoomDatabase extends RoomDatabase {
  public abstract RecordingDataDao recordingDataDao();
  public abstract SoundEventDao soundEventDao();
}
