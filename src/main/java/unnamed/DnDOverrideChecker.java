package unnamed;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.List;

/**
 * The service's view of its recent detections: the sound events of the retention window, read
 * from the sound_event table and re-read whenever that table changes (the hourly cleanup deletes
 * the expired ones). The service observes the list for its notification text and its chips.
 */
public final class DnDOverrideChecker implements DefaultLifecycleObserver {
  public final LiveData events;

  public DnDOverrideChecker(Context context) {
    SoundEventDao dao = DolphinRepository.getInstance2().database.soundEventDao();
    long retentionMillis = RecentSoundEventsViewModel.RETENTION_PERIOD.toMillis();
    events =
        ((RoomDatabase) dao.database)
            .getInvalidationTracker()
            .createLiveData(new String[] {"sound_event"}, false, new DatabaseQuery(retentionMillis, 0));
  }

  /** The number of sound events in the window; 0 until the first query result arrives. */
  public int getEventCount() {
    List list = (List) events.getValue();
    return list == null ? 0 : list.size();
  }
}
