package com.google.audio.hearing.visualization.accessibility.scribe.logging.clearcut;

import android.content.Context;

import java.time.Duration;

import com.google.common.flogger.GoogleLogger;

/**
 * Keeps clearcut log extensions in the cache dir until {@link ClearcutLoggerSystem$SendLogsWorker}
 * sends them. The saving itself runs as BackgroundTask case 12, which reads this class's context,
 * logger and send interval.
 */
public class ClearcutLoggerSystem {
  public static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem");

  /** Initial delay of the send-logs work scheduled after a log is saved. */
  public static final Duration SEND_INTERVAL = Duration.ofHours(1);

  public final Context context;

  public ClearcutLoggerSystem(Context context) {
    this.context = context;
  }
}
