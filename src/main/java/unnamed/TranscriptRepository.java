package unnamed;

import android.content.Context;
import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Process-wide holder of the transcript database and the executor its queries run on (the scribe
 * counterpart of DolphinRepository). initialize must run before getInstance.
 */
public final class TranscriptRepository {
  private static TranscriptRepository instance;
  public final TranscriptRoomDatabase database;
  /** The same database; most callers read it under this name. */
  public final TranscriptRoomDatabase store;
  /** A single core thread, so the database tasks submitted here run one at a time. */
  public final ScheduledThreadPoolExecutor executor;

  private TranscriptRepository(Context context) {
    this.database = TranscriptRoomDatabase.initialize(context);
    this.store = database;
    this.executor = new ScheduledThreadPoolExecutor(1);
  }

  /** A second call keeps the first instance. */
  public static synchronized void initialize(Context context) {
    if (instance == null) {
      instance = new TranscriptRepository(context);
    }
  }

  public static synchronized TranscriptRepository getInstance() {
    if (instance == null) {
      throw new IllegalStateException("TranscriptRepository.initialize was not called.");
    }
    return instance;
  }

  /** The same instance as getInstance. */
  public static TranscriptRepository getInstance3() {
    return getInstance();
  }
}
