/*
 * Holds two objects as a pair, set through one of four constructors. One constructor pairs a Room
 * database with a new RecordingDataInsertAdapter.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(RoomDatabase database) {
        first = database;
        second = new RecordingDataInsertAdapter();
    }

    public Pair() {
        throw null;
    }

    /**
     * The value argument comes before the key, but the key is still stored in first.
     */
    public Pair(PairedValue second, PairedKey first) {
        this.second = second;
        this.first = first;
    }

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
