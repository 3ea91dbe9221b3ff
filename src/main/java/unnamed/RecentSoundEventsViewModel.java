/*
 * Exposes sound_event rows from a fixed 12-hour window as LiveData. The data is rebuilt by Room
 * each time that table changes.
 */
package unnamed;

import java.time.Duration;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;

public final class RecentSoundEventsViewModel extends ViewModel {
    public static final Duration RETENTION_PERIOD = Duration.ofHours(12);
    public final LiveData recentEvents;

    public RecentSoundEventsViewModel() {
        DolphinRepository repository = DolphinRepository.getInstance2();
        // 12 hours gives 43,200,000 ms, which is passed to the query.
        Duration RETENTION_PERIOD = RecentSoundEventsViewModel.RETENTION_PERIOD;
        SoundEventDao sdao = repository.database.soundEventDao();
        long retentionMillis = RETENTION_PERIOD.toMillis();
        // The invalidation tracker reruns the query whenever sound_event is written. Passing false
        // runs the query outside a transaction.
        recentEvents = ((RoomDatabase) sdao.database).getInvalidationTracker().createLiveData(new String[]{"sound_event"}, false, new DatabaseQuery(retentionMillis, 0));
    }
}
