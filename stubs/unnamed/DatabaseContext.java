package unnamed;

import java.util.logging.Logger;

/**
 * Stands in for the Realtime Database's core Context (not served): the target events are raised on
 * and the per-component loggers.
 */
public final class DatabaseContext {
  public Object eventTarget;

  /** The logger of one component of the database, e.g. "EventRaiser". */
  public Object getLogger(String component) {
    return Logger.getLogger(component);
  }
}
