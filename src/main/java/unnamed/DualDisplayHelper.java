/*
 * Gates and toggles dual-display mode from an activity. handleDualDisplayToggle first calls
 * ensureSetupShown, which returns true only once the key_show_dual_icon preference is set. Until
 * then it shows the settings sheet, directly or through a KeyboardRunnable when an EditText has
 * focus, and showSettingsSheet sets that preference. Once past the gate, the controller is started
 * or stopped and the new state is saved through ScribeUtils2.
 */
package unnamed;

import android.content.Context;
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

public final class DualDisplayHelper {
  /**
   * This is also the delay DelayedResultReceiver waits before posting its update task.
   */
  public static final Duration DEBOUNCE_DELAY = Duration.ofMillis(500L);
  /**
   * Captures the number after a capital V and whitespace, e.g. "V 2.13" gives group 1 "2.13"; a
   * lone digit with no dot does not match.
   */
  public static final Pattern VERSION_PATTERN = Pattern.compile("V\\s+(\\d+\\.\\d+)");

  public static void showSettingsSheet(AppCompatActivity activity,
                                DualDisplayController controller,
                                Runnable callback) {
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    SettingsSheetFragment settingsSheet = new SettingsSheetFragment();
    settingsSheet.dismissAction = callback;
    // The tag "ekx" is the one ensureSetupShown looks up so that a second sheet is not shown.
    settingsSheet.show(fragmentManager, "ekx");
    controller.attachDialog(settingsSheet, settingsSheet.resultCallback);
    GoogleLogger logger = DualDisplayController.logger;
    // commit() writes synchronously, so an ensureSetupShown call made right after this sees true
    // and lets the next toggle through.
    PreferenceUtils.getPreferences(activity)
        .edit()
        .putBoolean(activity.getString(R.string.key_show_dual_icon), true)
        .commit();
  }

  public static boolean ensureSetupShown(AppCompatActivity activity, DualDisplayController controller) {
    GoogleLogger logger = DualDisplayController.logger;
    final boolean alreadyShown =
        PreferenceUtils.getPreferences(activity)
            .getBoolean(activity.getString(R.string.key_show_dual_icon), false);
    if (alreadyShown) {
      return true;
    }

    DispatchRunnable showSheetTask = new DispatchRunnable(controller, activity, 18);

    // The sheet is already on screen, so no second one is added and the toggle still reports
    // false.
    if (activity.getSupportFragmentManager().findFragmentByTag("ekx") != null) {
      return false;
    }

    View focusedView = activity.getCurrentFocus();
    if (focusedView instanceof EditText) {
      InputMethodManager imm =
          (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new KeyboardRunnable(imm, focusedView, handler, activity, controller, showSheetTask, 0));
    } else {
      showSettingsSheet(activity, controller, showSheetTask);
    }
    // Both paths return false, so the first toggle only shows the sheet and never starts the
    // controller.
    return false;
  }

  /** Turns the second screen on or off (see handleDualDisplayToggle); state is the controller. */
  public static boolean toggleDualDisplay(AppCompatActivity activity, SpeechState state) {
    return handleDualDisplayToggle(activity, (DualDisplayController) state);
  }

  public static boolean handleDualDisplayToggle(AppCompatActivity activity,
                                         DualDisplayController controller) {
    if (!ensureSetupShown(activity, controller)) {
      return false;
    }
    if (controller.isReadyToStart()) {
      controller.start();
      ScribeUtils2.setPreferenceAsync(controller.context, true);
    } else if (controller.isRunning()) {
      controller.stop();
      ScribeUtils2.setPreferenceAsync(controller.context, false);
    } else {
      ((GoogleLogger.Api) ((GoogleLogger.Api)
          DualDisplayController
              .logger
              .atWarning())
              .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/dualdisplay/DualDisplayController", "triggerDualDisplayStateChange", 502, "DualDisplayController.java"))
          .log("Unexpected state of DualDisplayController.");
    }
    // Returns true even when the controller was neither ready nor running and only a warning was
    // logged.
    return true;
  }

  /**
   * Delegates to ScribeUtils2.formatTemplate with 2 and the ui_text_size_values array;
   * DualDisplayView passes the transcript text-size key here and feeds the int result to
   * setTextSize.
   */
  public static int formatVersion(Context context, String input) {
    return ScribeUtils2.formatTemplate(context, input, 2, R.array.ui_text_size_values);
  }
}
