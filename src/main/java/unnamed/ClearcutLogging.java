package unnamed;

import com.google.common.flogger.GoogleLogger;

/** The logger of the clearcut logging system and its send-logs worker. */
public final class ClearcutLogging {
  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem");

  private ClearcutLogging() {}
}
