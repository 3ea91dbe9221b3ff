/*
 * Receives the input method's reply to a keyboard-hide request. Whatever the result code, it posts
 * a SwitchRunnable2 of kind 1 on the stored handler, carrying the activity, controller and pending
 * action, to run HIDE_DELAY (500 ms) later.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import androidx.appcompat.app.AppCompatActivity;

public final class KeyboardResultReceiver extends ResultReceiver {
   public static final int NO_RESULT = 0;
   final Handler handler;
   final AppCompatActivity activity;
   final DualDisplayController controller;
   final Runnable pendingAction;

   public KeyboardResultReceiver(final Handler handler, final AppCompatActivity activity, final DualDisplayController controller, final Runnable pendingAction) {
      // A null handler makes onReceiveResult run on whichever thread delivers the result. The work
      // is therefore posted through the stored handler instead of being run here.
      super(null);
      this.handler = handler;
      this.activity = activity;
      this.controller = controller;
      this.pendingAction = pendingAction;
   }

   @Override
   protected final void onReceiveResult(final int resultCode, final Bundle resultData) {
      // resultCode and resultData are ignored, so a failed or unchanged hide continues the same
      // way.
      SwitchRunnable2 task = new SwitchRunnable2(this.activity, this.controller, this.pendingAction, 1);
      long delay = TutorialHelper.HIDE_DELAY.toMillis();
      this.handler.postDelayed(task, delay);
   }
}
