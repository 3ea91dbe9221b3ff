package unnamed;

/**
 * Runnables with up to three values, picked by kind.
 *
 * <ul>
 *   <li>7: TranscriptSession writes a finalized transcript's text for a record uuid.
 *   <li>8: TranscriptListObserver filters transcript records by a key for a MediatorLiveData.
 *   <li>10: DelayedResultReceiver's debounced step of the dual-display flow.
 *   <li>11: SoundEventController swaps a pending sound event for its replacement.
 *   <li>12: RecordingAudioSource hands a recording to a consumer on the graph's executor.
 * </ul>
 * None of these bodies is in the tree.
 */
public final class UpdateTask implements Runnable {
    private final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public UpdateTask(Object first, Object second, int kind) {
        this(first, second, null, kind);
    }

    public UpdateTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public UpdateTask(Object first, Object second, Object third, int kind, byte[] unused) {
        this(first, second, third, kind);
    }

    public UpdateTask(Object first, Object second, Object third, int kind, char[] unused) {
        this(first, second, third, kind);
    }

    public UpdateTask(Object first, Object second, Object third, int kind, short[] unused) {
        this(first, second, third, kind);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7: {
                // TranscriptSession: sets the text (third) of the record with the uuid (second).
                androidx.room.util.DBUtil.performBlocking(
                        (androidx.room.RoomDatabase) ((TranscriptDao) first).database, false, true,
                        connection -> {
                            androidx.sqlite.SQLiteStatement statement =
                                    ((androidx.sqlite.SQLiteConnection) connection)
                                            .prepare("UPDATE transcripts SET transcript = ? WHERE uuid = ?");
                            try {
                                statement.bindText(1, (String) third);
                                statement.bindText(2, (String) second);
                                statement.step();
                            } finally {
                                statement.close();
                            }
                            return null;
                        });
                return;
            }
            case 10:
                // DelayedResultReceiver: the keyboard is down, so the dual-display sheet shows.
                DualDisplayHelper.showSettingsSheet((androidx.appcompat.app.AppCompatActivity) first,
                        (DualDisplayController) second, (Runnable) third);
                return;
            default:
                return;
        }
    }
}
