package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The process-wide timeline store and the single thread its writes run on. The store lives as
 * long as the process; nothing of it is kept on disk.
 */
public final class TimelineDatabaseHolder {
  /** The timeline store. */
  public static final class Database {
    private final TimelineDao timelineDao = new TimelineDao();

    public TimelineDao timelineDao() {
      return timelineDao;
    }
  }

  private static final TimelineDatabaseHolder INSTANCE = new TimelineDatabaseHolder();

  public final Database database = new Database();
  public final ExecutorService executor = Executors.newSingleThreadExecutor();

  private TimelineDatabaseHolder() {}

  public static TimelineDatabaseHolder getInstance() {
    return INSTANCE;
  }
}
