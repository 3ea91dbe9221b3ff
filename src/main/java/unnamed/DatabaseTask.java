package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Database writes of a value through a DAO (kinds 13, 15, 16 and 18), run as a block on a
 * connection (Room performBlocking) or queued as a task (BiasWordListFragment, kind 16). Kind 13
 * writes a detected sound event, kind 15 a bias word, kind 16 a bias word hit; kind 18's DAO call
 * is not in the tree.
 */
public final class DatabaseTask implements Runnable, Function1 {
    private final int kind;
    public final Object dao;
    public final Object value;

    public DatabaseTask(Object dao, Object value, int kind, Object unused) {
        this.kind = kind;
        this.dao = dao;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 16 runs as a task only from BiasWordListFragment, which nothing opens.
                return;
        }
    }

    @Override
    public final Object invoke(Object connection) {
        switch (kind) {
            case 13:
                // A detection (the sound-event RecordingData of SoundChipViewModel.addSoundChip).
                ((SoundEventDao) dao).insertAdapter
                        .insert((androidx.sqlite.SQLiteConnection) connection, value);
                return null;
            case 15:
                // A bias word typed on the custom words screen (BiasWordsFragment, through
                // BackgroundTask kind 14).
                ((androidx.room.EntityInsertAdapter) ((WordDao) dao).insertAdapter)
                        .insert((androidx.sqlite.SQLiteConnection) connection, value);
                return null;
            case 16:
                // A bias word hit (BiasWordLog) through the log DAO's insert adapter.
                ((androidx.room.EntityInsertAdapter) ((EventGenerator) dao).writeTree)
                        .insert((androidx.sqlite.SQLiteConnection) connection, value);
                return null;
            default:
                return null;
        }
    }
}
