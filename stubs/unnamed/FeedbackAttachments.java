package unnamed;

import android.content.Context;

/**
 * Stands in for the Play services Feedback client holder (not served): the context reports are
 * sent from and the client API that sends them.
 */
public final class FeedbackAttachments {
  public final Context context;
  public final FeedbackApi client;

  public FeedbackAttachments(Context context) {
    this.context = context;
    this.client = new FeedbackApiImpl(this);
  }
}
