/*
 * Runnable with two behaviors chosen by kind, sharing six Object fields that each constructor
 * fills differently. Kind 0, built by the first constructor, hides the soft keyboard from the
 * given view's window. It hands a KeyboardResultReceiver the handler, activity, controller and
 * callback, so work continues once the keyboard replies. Any other kind, built by the second
 * constructor, forwards scenes, targets and an entry to ChangeAnimator.animateChange. run casts
 * the fields back according to kind.
 */
package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.time.Duration;

import java.util.Map;
import androidx.appcompat.app.AppCompatActivity;

public final class KeyboardHideRunnable implements Runnable {
   /**
    * 0 selects the keyboard path and any other value selects the animation path. The constructor
    * used must match kind, or the casts in run throw ClassCastException.
    */
   private final int kind;
   public final Object inputMethods;
   public final Object view;
   public final Object handler;
   public final Object dependency;
   public final Object source;
   public final Object callback;

   public KeyboardHideRunnable(final InputMethodManager inputMethods, final View view, final Handler handler, final AppCompatActivity activity, final DualDisplayController controller, final Runnable callback, final int kind) {
      this.kind = kind;
      this.inputMethods = inputMethods;
      this.view = view;
      this.handler = handler;
      this.dependency = activity;
      this.source = controller;
      this.callback = callback;
   }

   @Override
   public final void run() {
      if (this.kind != 0) {
         Object entry = this.callback;
         // The second constructor stores endTarget in inputMethods, startTarget in view,
         // startScene in handler and endScene in dependency; these reads undo that mapping.
         Object endTarget = this.inputMethods;
         Object startTarget = this.view;
         Object endScene = this.dependency;
         Object startScene = this.handler;
         ((ChangeAnimator)this.source).animateChange((AnimationScene)startScene, (AnimationScene)endScene, (AnimationTarget)startTarget, (AnimationTarget)endTarget, (Map.Entry)entry);
      } else {
         // Hide the soft keyboard first; the tutorial is shown once the keyboard reports back.
         Duration hideDelay = TutorialHelper.HIDE_DELAY;
         IBinder windowToken = ((View)this.view).getWindowToken();
         DualDisplayController controller = (DualDisplayController)this.source;
         AppCompatActivity activity = (AppCompatActivity)this.dependency;
         ((InputMethodManager)this.inputMethods).hideSoftInputFromWindow(windowToken, 0, new KeyboardResultReceiver((Handler)this.handler, activity, controller, (Runnable)this.callback));
      }

   }

   /**
    * The fields are filled crosswise here, matching the reads in run's non-zero branch.
    */
   public KeyboardHideRunnable(final ChangeAnimator animator, final AnimationScene startScene, final AnimationScene endScene, final AnimationTarget startTarget, final AnimationTarget endTarget, final Map.Entry entry, final int kind) {
      this.kind = kind;
      this.source = animator;
      this.handler = startScene;
      this.dependency = endScene;
      this.view = startTarget;
      this.inputMethods = endTarget;
      this.callback = entry;
   }
}
