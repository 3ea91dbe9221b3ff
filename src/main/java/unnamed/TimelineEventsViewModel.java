package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import java.util.List;

/** The stored timeline events, for TimelineViewModel to observe. */
public class TimelineEventsViewModel extends ViewModel {
  public final LiveData<List<TimelineEvent>> events =
      TimelineDatabaseHolder.getInstance().database.timelineDao().getEvents();
}
