/*
 * Holds one shared instance of each schema migration, created at class load, and the logger the
 * migration classes use for their start and end messages.
 */
package unnamed;
import com.google.common.flogger.GoogleLogger;
import androidx.room.migration.Migration;

/** List of predefined migrations in Dolphin app. */
public final class MigrationList {
  public static final GoogleLogger logTag =
      GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations");

  static final Migration MIGRATION_1_2 = new Migration1To2();
  static final Migration MIGRATION_2_3 = new Migration2To3();
  static final Migration MIGRATION_3_4 = new Migration3To4();
  static final Migration MIGRATION_5_6 = new Migration5To6();
}
