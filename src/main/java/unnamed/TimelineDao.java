package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.List;

/**
 * The timeline's event table: the events of this process, oldest first, which observers see as
 * LiveData. Writes come from the holder's executor (PairRunnable kind 4).
 */
public final class TimelineDao {
  private final List<TimelineEvent> rows = new ArrayList<>();
  private final MutableLiveData<List<TimelineEvent>> events = new MutableLiveData<>(new ArrayList<>());

  /** Stores an event; it gets the next id. */
  public void insert(TimelineEvent event) {
    List<TimelineEvent> snapshot;
    synchronized (rows) {
      event.id = rows.size() + 1;
      rows.add(event);
      snapshot = new ArrayList<>(rows);
    }
    events.postValue(snapshot);
  }

  /** Every stored event, as it changes. */
  public LiveData<List<TimelineEvent>> getEvents() {
    return events;
  }
}
