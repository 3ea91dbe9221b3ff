package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.feedback.FeedbackOptions;

/**
 * Stands in for the Play services Feedback submission call (not served): hands the report to
 * FeedbackLauncher, which keeps it on the device, and completes with the status of a call to an
 * absent API.
 */
public final class SubmitFeedbackTask extends BasePendingResult<Status> {
  public final FeedbackApi api;
  public final FeedbackOptions options;
  public final Context context;
  /** System.nanoTime() when the report was submitted. */
  public final long startTime;

  public SubmitFeedbackTask(FeedbackApi api, FeedbackOptions options, Context context, long startTime) {
    super(Looper.getMainLooper());
    this.api = api;
    this.options = options;
    this.context = context;
    this.startTime = startTime;
  }

  /** Hands the report over and completes this result. */
  public void submit() {
    new FeedbackLauncher(context, null).start(options);
    setResult(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No feedback service"));
  }

  @Override
  protected Status createFailedResult(Status status) {
    return status;
  }
}
