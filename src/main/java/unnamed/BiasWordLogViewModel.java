/*
 * Exposes one LiveData that Room's invalidation tracker recomputes whenever bias_word or
 * bias_word_log changes, handing its query function a seven-day window expressed in days.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;

import java.time.Duration;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;

public final class BiasWordLogViewModel extends ViewModel {
    /**
     * Converted to whole days (7) before use.
     */
    private static final Duration RETENTION_PERIOD = Duration.ofDays(7);
    public final LiveData biasWordLogCount;

    public BiasWordLogViewModel() {
        DatabaseHolder instance3 = DatabaseHolder.getInstance3();
        long days = RETENTION_PERIOD.toDays();
        TranscriptRoomDatabase store = (TranscriptRoomDatabase) instance3.store;
        // Both tables are watched, so a change to either one refreshes the value.
        String[] tableNames = new String[] {"bias_word", "bias_word_log"};
        // The false argument runs the compute function outside a transaction.
        biasWordLogCount = ((RoomDatabase) store.biasWordLogDao().viewCache).getInvalidationTracker()
                .createLiveData(tableNames, false, new LongCaseFunction(days, 2));
    }
}
