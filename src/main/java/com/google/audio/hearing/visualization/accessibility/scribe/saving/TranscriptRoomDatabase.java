package com.google.audio.hearing.visualization.accessibility.scribe.saving;

import android.content.Context;

import unnamed.CharLookup;
import unnamed.EventGenerator;
import unnamed.WordDao;
import androidx.room.RoomDatabase;
import unnamed.RecentSearchDao;
import androidx.room.Room;
import unnamed.TranscriptDao;
import unnamed.TranscriptEntityDao;
import unnamed.TranscriptMigrations;

/** Room database that stores transcripts. */
public abstract class TranscriptRoomDatabase extends RoomDatabase {

    private static TranscriptRoomDatabase instance;

    public static synchronized TranscriptRoomDatabase initialize(Context context) {
        // A second call throws instead of reopening, so initialize must run once per process.
        if (instance != null) {
            throw new IllegalStateException("TranscriptRoomDatabase already initialized, please use getInstance().");
        }
        // The application context keeps the database from holding onto an activity.
        Context appContext = context.getApplicationContext();
        RoomDatabase.Builder builder = Room.databaseBuilder(
                appContext,
                TranscriptRoomDatabase.class,
                "live_transcribe.db"
        );
        // The migrations chain from 1 through 5. Each schema bump needs its step here, or Room has
        // no path from an older database file.
        builder.addMigrations(
                TranscriptMigrations.MIGRATION_1_2,
                TranscriptMigrations.MIGRATION_2_3,
                TranscriptMigrations.MIGRATION_3_4,
                TranscriptMigrations.MIGRATION_4_5
        );
        instance = (TranscriptRoomDatabase) builder.build();
        return instance;
    }

    public abstract TranscriptEntityDao getTranscriptDao();

    public abstract CharLookup getRecentSearchDao();

    public abstract RecentSearchDao getBiasWordDao();

    public abstract TranscriptDao getBiasWordLogDao();

    /** getTranscriptDao, under the name the view models call. */
    public TranscriptDao transcriptDao() {
        return getTranscriptDao();
    }

    /** wordDao, under the name the bias word view model calls. */
    public WordDao biasWordDao() {
        return wordDao();
    }

    /** eventDao, under the name the bias word log view model calls. */
    public EventGenerator biasWordLogDao() {
        return eventDao();
    }

    /** The DAO of the bias word table. */
    public WordDao wordDao() {
        return new WordDao(this);
    }

    /** The DAO that logs bias word events (BiasWordLog rows). */
    public EventGenerator eventDao() {
        return new EventGenerator(this);
    }
}
