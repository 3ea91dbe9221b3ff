package unnamed;

import android.content.Context;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.common.flogger.GoogleLogger;

/**
 * Starts the sending of a feedback report. Reports go to Play services Feedback, which is not
 * present here (see the FeedbackOptions stand-in), so a report is only logged and stays on the
 * device.
 */
public final class FeedbackLauncher {
  private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  private final Context context;

  public FeedbackLauncher(Context context, byte[] unused) {
    this.context = context;
  }

  public void start(FeedbackOptions options) {
    logger.atInfo().log(
        "Feedback report %s of %s not sent: no feedback service.",
        options.u, context.getPackageName());
  }
}
