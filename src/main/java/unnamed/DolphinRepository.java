/*
 * Holds one process-wide Room database, dolphin.db, with its migrations registered, plus a
 * single-thread scheduled executor. initialize2 must run before getInstance2, which otherwise
 * throws IllegalStateException. Both methods are synchronized on the class, so concurrent first
 * calls build only one instance.
 */
package unnamed;

import android.content.Context;

import com.google.audio.hearing.visualization.accessibility.dolphin.database.DolphinRoomDatabase;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import com.google.common.flogger.GoogleLogger;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class DolphinRepository {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRepository");
  private static DolphinRepository instance;
  public final DolphinRoomDatabase database;
  public final ScheduledThreadPoolExecutor executor;

  private DolphinRepository(Context context) {
    RoomDatabase.Builder builder =
        Room.databaseBuilder(context, DolphinRoomDatabase.class, "dolphin.db");
    // Room picks migrations by their start and end versions, so the order of these calls does not
    // matter. Migration4To5 is the only one built here, with the context.
    builder.addMigrations(DatabaseMigrations.migration2To3);
    builder.addMigrations(DatabaseMigrations.migration3To4);
    builder.addMigrations(DatabaseMigrations.migration1To2);
    builder.addMigrations(new Migration4To5(context));
    builder.addMigrations(DatabaseMigrations.migration5To6);
    this.database = (DolphinRoomDatabase) builder.build();
    // The executor has one core thread, so tasks given to it run one after another.
    this.executor = new ScheduledThreadPoolExecutor(1);
  }

  public static synchronized DolphinRepository getInstance2() {
    DolphinRepository dolphinRepository = DolphinRepository.instance;
    if (dolphinRepository == null) {
      throw new IllegalStateException("You forget to call initialize().");
    }
    return dolphinRepository;
  }

  public static synchronized void initialize2(Context context) {
    // A later call keeps the existing instance, ignores its context and only logs a warning.
    if (DolphinRepository.instance == null) {
      DolphinRepository.instance = new DolphinRepository(context);
      return;
    }
    ((GoogleLogger.Api)
            ((GoogleLogger.Api) DolphinRepository.logger.atWarning())
                .withInjectedLogSite(
                    "com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRepository",
                    "initialize",
                    41,
                    "DolphinRepository.java"))
        .log("DolphinRepository already initialized, please use getInstance().");
  }
}
