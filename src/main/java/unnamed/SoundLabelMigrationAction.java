package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.function.Consumer;

/**
 * Migration4To5's update per sound label (kind 1). It is the same lambda as TaggedConsumer2's
 * database kind 1 (the label id set on rows still marked UNKNOWN), so it is handed to it.
 */
public final class SoundLabelMigrationAction implements Consumer {
    private final int kind;
    public final Object database;

    public SoundLabelMigrationAction(Object database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 1:
                new TaggedConsumer2((SupportSQLiteDatabase) database, 1).accept(value);
                return;
            default:
                return;
        }
    }
}
