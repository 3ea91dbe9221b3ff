package unnamed;

import android.content.Context;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.common.flogger.GoogleLogger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Starts the sending of a feedback report. Reports go to Play services Feedback, which is not
 * present here (see the FeedbackOptions stand-in), so a report is logged and kept in memory, on
 * the device (as the clearcut stand-in keeps its events).
 */
public final class FeedbackLauncher {
  private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  /** The reports started in this process, oldest first. */
  public static final List<FeedbackOptions> keptReports =
      Collections.synchronizedList(new ArrayList<>());

  private final Context context;

  public FeedbackLauncher(Context context, byte[] unused) {
    this.context = context;
  }

  public void start(FeedbackOptions options) {
    keptReports.add(options);
    logger.atInfo().log(
        "Feedback report %s of %s not sent: no feedback service.",
        options.u, context.getPackageName());
  }
}
