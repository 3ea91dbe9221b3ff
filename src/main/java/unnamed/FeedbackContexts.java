package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

/** The screen context a feedback report carries: what the activity's window shows now. */
public final class FeedbackContexts {

  private FeedbackContexts() {}

  /** The activity's window as drawn now, or null when nothing is laid out. */
  public static Bitmap from(Activity activity) {
    return ScreenshotCapture.capture(activity);
  }
}
