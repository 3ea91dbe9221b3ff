package unnamed;

import com.google.common.flogger.GoogleLogger;
import javax.inject.Inject;
import javax.inject.Singleton;

/** Logs performance traces (such as scroll jank) of the app's screens. */
@Singleton
public final class MetricsLogger {
  private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  @Inject
  public MetricsLogger() {}

  /** Records one finished trace with its duration. */
  public void logTrace(ScrollTraceTag tag, long durationMillis) {
    logger.atFine().log("%s took %d ms", tag, durationMillis);
  }
}
