/*
 * Bridges a ResultReceiver callback onto a Handler. Whenever a result arrives, whatever its code
 * or bundle, it posts an UpdateTask built from the stored activity, controller and action. The
 * task runs after DualDisplayHelper's 500 ms debounce delay.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import androidx.appcompat.app.AppCompatActivity;

/** Posts a delayed task once a result is received. */
public final class DelayedResultReceiver extends ResultReceiver {

  public static final int DEFAULT_CODE = 0;
  final Handler handler;
  final AppCompatActivity activity;
  final DualDisplayController controller;
  final Runnable action;

  public DelayedResultReceiver(Handler handler, AppCompatActivity activity,
                               DualDisplayController controller,
                               Runnable action) {
    // A null handler makes onReceiveResult run on whichever thread sends the result; the supplied
    // handler is used only for the delayed post.
    super(null);
    this.handler = handler;
    this.activity = activity;
    this.controller = controller;
    this.action = action;
  }

  @Override
  protected final void onReceiveResult(int resultCode, Bundle resultData) {
    UpdateTask updateTask = new UpdateTask((Object) activity, (Object) controller, (Object) action, 10, (byte[]) null);
    long delay = DualDisplayHelper.DEBOUNCE_DELAY.toMillis();
    this.handler.postDelayed(updateTask, delay);
  }
}
