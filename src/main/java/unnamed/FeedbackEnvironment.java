package unnamed;

import android.content.Context;

/** What has to be in place before a feedback report is built. */
public final class FeedbackEnvironment {

  /**
   * Makes the feedback environment ready. Play services Feedback is not present here and nothing in
   * the tree shows other set-up, so there is nothing to do.
   */
  public static void ensureReady(Context context) {}

  private FeedbackEnvironment() {}
}
