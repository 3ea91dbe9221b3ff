/*
 * Decides when to show the first-run tutorial and gates dual display behind it.
 * showTutorialIfNeeded reads a boolean preference. If it is unset and no fragment tagged "gek"
 * exists, it shows the tutorial directly or, when an EditText has focus, first hides the keyboard
 * through KeyboardHideRunnable and KeyboardResultReceiver. showTutorial shows the dialog, attaches
 * it to the controller and sets the preference. toggleDualDisplay starts or stops the controller
 * only once that preference is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.time.Duration;

import java.util.regex.Pattern;
import com.google.common.flogger.GoogleLogger;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public final class TutorialHelper {
   /**
    * Shared 500 ms pause; KeyboardResultReceiver waits this long after the keyboard replies.
    */
   public static final Duration HIDE_DELAY = Duration.ofMillis(500L);
   /**
    * Matches "V", whitespace and a dotted number, capturing the number; for example "V 2.5"
    * captures "2.5".
    */
   public static final Pattern VERSION_PATTERN = Pattern.compile("V\\s+(\\d+\\.\\d+)");

   public static void showTutorial(AppCompatActivity activity, DualDisplayController controller, Runnable dismissCallback) {
      FragmentManager fragments = activity.getSupportFragmentManager();
      TutorialDialogFragment dialog = new TutorialDialogFragment();
      dialog.dismissCallback = dismissCallback;
      // The "gek" tag is what showTutorialIfNeeded looks up to avoid showing a second copy.
      dialog.show(fragments, "gek");
      controller.attachDialog(dialog, dialog.listener);
      Duration retention = ScribeUtils.RETENTION_PERIOD;
      // commit() writes synchronously. The seen flag is stored as soon as the dialog is shown, not
      // when it is dismissed.
      AppPreferences.get(activity).edit().putBoolean(activity.getString(2131952872), true).commit();
   }

   // Returns true once the tutorial has been seen; otherwise starts showing it and returns false.
   public static boolean showTutorialIfNeeded(AppCompatActivity activity, DualDisplayController controller) {
      Duration retention = ScribeUtils.RETENTION_PERIOD;
      if (AppPreferences.get(activity).getBoolean(activity.getString(2131952872), false)) {
         return true;
      } else {
         // task becomes the dialog's dismiss callback on both paths, directly or after the
         // keyboard hides.
         BackgroundTask task = new BackgroundTask(controller, activity, 20, (byte[])null);
         // Nothing new is started while a fragment with this tag is already in the fragment
         // manager.
         if (activity.getSupportFragmentManager().findFragmentByTag("gek") == null) {
            View focused = activity.getCurrentFocus();
            // A focused EditText may have the keyboard up, so hiding is posted first and the
            // dialog follows through the receiver's chain.
            if (focused instanceof EditText) {
               InputMethodManager inputMethods = (InputMethodManager)activity.getSystemService("input_method");
               Handler handler = new Handler(Looper.getMainLooper());
               handler.post(new KeyboardHideRunnable(inputMethods, focused, handler, activity, controller, task, 0));
            } else {
               showTutorial(activity, controller, task);
            }
         }

         // Returns false even when nothing new is shown because a tutorial is already present.
         return false;
      }
   }

   public static boolean toggleDualDisplay(AppCompatActivity activity, DualDisplayController controller) {
      if (showTutorialIfNeeded(activity, controller)) {
         // Ready-to-start wins, a running controller is stopped, and any other state only logs a
         // warning. The ResponseStoreHolder flag records the new on or off state.
         if (controller.isReadyToStart()) {
            controller.start();
            ResponseStoreHolder.setBooleanFlag(controller.context, true);
         } else if (controller.isRunning()) {
            controller.stop();
            ResponseStoreHolder.setBooleanFlag(controller.context, false);
         } else {
            ((GoogleLogger.Api)((GoogleLogger.Api)DualDisplayController.logger.atWarning()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/dualdisplay/DualDisplayController", "triggerDualDisplayStateChange", 464, "DualDisplayController.java")).log("Unexpected state of DualDisplayController.");
         }

         // True means only that the tutorial had been seen, even when just a warning was logged.
         return true;
      } else {
         return false;
      }
   }

   /**
    * The tutorial MainActivity asks for once permissions are granted: showTutorialIfNeeded under
    * the name the activity calls.
    */
   public static void show(AppCompatActivity activity, DualDisplayController controller) {
      showTutorialIfNeeded(activity, controller);
   }
}
