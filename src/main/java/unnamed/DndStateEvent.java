/*
 * Holds a do-not-disturb snapshot and replays it into a FeedbackLogger when onResult is called.
 */
package unnamed;
import com.google.common.flogger.GoogleLogger;

public final class DndStateEvent implements ListenerCallback {

  public final boolean dndOn;
  public final boolean whitelisted;

  public DndStateEvent(boolean dndOn, boolean whitelisted) {
    this.dndOn = dndOn;
    this.whitelisted = whitelisted;
  }

  @Override
  public final void onResult(Object obj) {
    // The argument must be a FeedbackLogger, or the cast throws ClassCastException.
    FeedbackLogger feedbackLogger = (FeedbackLogger) obj;
    GoogleLogger logger = UsageTracker.LOG_TAG;
    feedbackLogger.logDndState(dndOn, whitelisted);
  }
}
