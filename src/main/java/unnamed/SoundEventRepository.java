/*
 * Exposes a LiveData over sound_event that re-runs its query whenever that table is invalidated,
 * built once per view model from the shared repository's DAO.
 */
package unnamed;

import java.time.Duration;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;

/** Holds the latest set of SoundEventEntity emitted by the dao. */
public final class SoundEventRepository extends ViewModel {
  public static final Duration CACHE_DURATION = Duration.ofHours(12);
  public final LiveData soundEvents;

  public SoundEventRepository() {
    DolphinRepository appGraph = DolphinRepository.getInstance2();
    SoundEventDao dao = appGraph.database.soundEventDao();
    // 12 hours is 43,200,000 ms, passed to TimeRangeQuery together with 0.
    long cacheDurationInMillis = CACHE_DURATION.toMillis();
    soundEvents = ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"sound_event"}, false, new TimeRangeQuery(cacheDurationInMillis, 0));
  }
}
