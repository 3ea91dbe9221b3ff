/*
 * Holds the shared Room schema migrations and the logger that the migration classes write to. Each
 * migration here is built once, when the class is first loaded.
 */
package unnamed;
import com.google.common.flogger.GoogleLogger;
import androidx.room.migration.Migration;

/** Defines the database migrations. */
public final class DatabaseMigrations {
    /**
     * Migration4To5 and Migration5To6 log their start and end through this logger.
     */
    public static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/database/"
                    + "DolphinRoomDatabaseMigrations");
    static final Migration migration1To2 = new DolphinMigration1To2();
    static final Migration migration2To3 = new DolphinMigration2To3();
    static final Migration migration3To4 = new DolphinMigration3To4();
    static final Migration migration5To6 = new Migration5To6();
}
