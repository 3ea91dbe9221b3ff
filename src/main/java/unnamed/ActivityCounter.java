package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** The number of activities of the application that are started and not yet stopped. */
public final class ActivityCounter {
  /** Read by DeferredExecutor only to load this class; no caller uses its value. */
  public static final int KEY = 0;

  public final AtomicInteger count = new AtomicInteger();
}
