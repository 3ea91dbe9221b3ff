package unnamed;

import com.google.common.flogger.GoogleLogger;

/**
 * Stands in for the logger holder of the Phenotype flags client (not served): its callers log
 * through its logger, with the client's own log site injected.
 */
public final class PhenotypeLogger {
  public static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  private PhenotypeLogger() {}
}
