/*
 * Shows a bottom sheet that leads the user through installing, enabling and selecting the
 * keyboard, showing one step at a time. onCreateView inflates the layout and builds a content
 * observer. onResume registers that observer on the default-input-method secure setting and calls
 * updateStatus, and onPause unregisters it. Any change to that setting calls updateStatus again.
 * updateStatus checks the input method lists and either fills the title, description and action
 * button for the current step, or, when the keyboard is already the default, dismisses the sheet
 * and starts input on the host signboard. onShow centres the sheet and opens it fully expanded.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;

import java.util.List;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog fragment that guides the user through setting up the keyboard.
 *
 * <p>When shown, it checks if the keyboard is installed, enabled and selected. If not, it will
 * present the user with the appropriate next step.
 */
public final class KeyboardSetupDialogFragment extends BottomSheetDialogFragment
    implements DialogInterface.OnShowListener {

  public static final int DEFAULT_MODE;

  static {
    DEFAULT_MODE = 0;
  }

  /**
   * When true, updateStatus always shows the not-available step, whether or not the keyboard is
   * installed.
   */
  public boolean skipEnableCheck;
  /**
   * Optional. Its first value must be a SignboardController and its second a DismissCallback; it
   * is used only after the keyboard has become the default.
   */
  public ValuePair voiceSettingsHost;

  private View rootView;
  private ContentObserver inputMethodObserver;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new BottomSheetDialog(getContext(), getTheme());
    // The sheet listens for its own show event so onShow can adjust the sheet's layout once it
    // exists.
    dialog.setOnShowListener(this);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.keyboard_setup_fragment, container, false);

    Button dialogCloseButton = rootView.findViewById(R.id.keyboard_setup_dialog_close_button);
    dialogCloseButton.setOnClickListener(new ActionClickListener4(this, 1));

    // The handler posts onChange to the main looper, so updateStatus runs on the UI thread. The
    // observer must be built here before onResume registers it.
    inputMethodObserver = new InputMethodObserver(this, new Handler(Looper.getMainLooper()));

    return rootView;
  }

  @Override
  public void onShow(DialogInterface dialogInterface) {
    Dialog dialog = getDialog();
    if (dialog == null) {
      return;
    }

    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
    FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
    // Centres the sheet horizontally and sets the peek height, then expands the sheet so all of
    // its content shows at once.
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
    bottomSheet.setLayoutParams(layoutParams);
    BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    bottomSheetBehavior.setPeekHeight(getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_setup_dialog_peek_height));
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  @Override
  public void onPause() {
    super.onPause();

    ContentResolver cr = requireContext().getContentResolver();
    // Matches the registration in onResume, so no setting changes arrive while the fragment is
    // paused.
    cr.unregisterContentObserver(inputMethodObserver);
  }

  @Override
  public void onResume() {
    super.onResume();

    ContentResolver cr = requireContext().getContentResolver();
    // With notifyForDescendants set to false, only this exact setting URI triggers the observer.
    cr.registerContentObserver(
        Settings.Secure.getUriFor(Settings.Secure.DEFAULT_INPUT_METHOD),
        false,
        inputMethodObserver);

    // Runs the check on every resume, because changes to the enabled list made in system settings
    // are not observed.
    updateStatus();
  }

  /**
   * Checks the state of the keyboard and update the status views accordingly. There are three
   * possible states that will be represented and lead the user to the next step to get started:
   *
   * <ul>
   *   <li>Keyboard hasn't been installed yet and needs to be installed.
   *   <li>Keyboard has been installed and needs to be enabled.
   *   <li>Keyboard has been enabled and needs to be selected as the current input method.
   * </ul>
   */
  public void updateStatus() {
    // The observer can fire before the view is inflated or after the fragment is detached.
    if (rootView == null || getContext() == null) {
      return;
    }

    Context context = requireContext();
    TextView title = rootView.findViewById(R.id.keyboard_setup_dialog_title);
    TextView description = rootView.findViewById(R.id.keyboard_setup_dialog_description);
    Button actionButton = rootView.findViewById(R.id.keyboard_setup_dialog_action_button);
    Duration defaultDuration = ScribeUtils.RETENTION_PERIOD;

    // The keyboard counts as installed when one of its packages provides an input method.
    boolean keyboardInstalled = false;
    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
    if (inputMethodManager != null) {
      List<InputMethodInfo> inputMethods = inputMethodManager.getInputMethodList();
      if (inputMethods != null) {
        for (InputMethodInfo info : inputMethods) {
          // The keyboard counts as installed when any input method comes from a package in
          // KEYBOARD_PACKAGES.
          if (ScribeUtils.KEYBOARD_PACKAGES.contains(info.getPackageName())) {
            keyboardInstalled = true;
            break;
          }
        }
      }
    }

    // First step: the keyboard is not installed, or the check is skipped. The button opens the
    // store listing and then closes the sheet.
    if (!keyboardInstalled || skipEnableCheck) {
      title.setText(R.string.keyboard_setup_dialog_not_available_title);
      description.setText(R.string.keyboard_setup_dialog_not_available_description);
      actionButton.setText(R.string.keyboard_setup_link_text);
      actionButton.setOnClickListener(new ActionClickListener4(this, 0));
      return;
    }

    // The same package test is run on the enabled list only. A keyboard that is installed but not
    // enabled reaches the enable step below.
    boolean keyboardEnabled = false;
    InputMethodManager enabledInputMethodManager = (InputMethodManager) context.getSystemService("input_method");
    if (enabledInputMethodManager != null) {
      List<InputMethodInfo> enabledInputMethods = enabledInputMethodManager.getEnabledInputMethodList();
      if (enabledInputMethods != null) {
        for (InputMethodInfo info : enabledInputMethods) {
          if (ScribeUtils.KEYBOARD_PACKAGES.contains(info.getPackageName())) {
            keyboardEnabled = true;
            break;
          }
        }
      }
    }

    if (!keyboardEnabled) {
      title.setText(R.string.keyboard_setup_dialog_not_enabled_title);
      description.setText(R.string.keyboard_setup_dialog_not_enabled_description);
      actionButton.setText(R.string.keyboard_setup_dialog_not_default_button_text);
      // Action 2 opens the input method settings, where the keyboard can be enabled.
      actionButton.setOnClickListener(new ActionClickListener4(this, 2));
    } else if (!ScribeUtils.isDefaultKeyboard(context)) {
      title.setText(R.string.keyboard_setup_dialog_not_default_title);
      description.setText(R.string.keyboard_setup_dialog_not_default_description);
      actionButton.setText(R.string.keyboard_setup_dialog_not_default_button_text);
      // Passes the Context, because action 3 casts its target to Context to reach the input method
      // picker.
      actionButton.setOnClickListener(new ActionClickListener4(context, 3));
    } else {
      // All three checks passed, so the sheet closes itself and hands off to the host, starting
      // input with its callback and true.
      dismiss();
      ValuePair host = voiceSettingsHost;
      if (host != null) {
        ((SignboardController) host.first).startInput((DismissCallback) host.second, true);
      }
    }
  }
}
