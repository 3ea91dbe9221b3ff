/*
 * Holds the shared Flogger logger that each migration step logs through. It also holds one Room
 * Migration instance per schema step, covering versions 1 through 5 in consecutive steps.
 */
package unnamed;
import com.google.common.flogger.GoogleLogger;
import androidx.room.migration.Migration;

public final class TranscriptMigrations {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/saving/TranscriptRoomDatabaseMigrations");
    public static final Migration MIGRATION_1_2 = new TranscriptMigration1To2();
    public static final Migration MIGRATION_2_3 = new Migration2To32();
    public static final Migration MIGRATION_3_4 = new Migration3To42();
    public static final Migration MIGRATION_4_5 = new Migration4To52();
}
