/*
 * Shows an alert dialog telling the user the accessibility permission is missing, then closes
 * itself. The dialog is built and shown in onCreate: the cancel button closes the activity without
 * animation, the positive button closes it and opens the shortcut settings, and a cancel is passed
 * to a DialogListener built with this activity.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.common.flogger.GoogleLogger;
import androidx.appcompat.app.AlertDialog;
import unnamed.DialogListener;
import unnamed.PlatformChecks;
import unnamed.ShortcutNavigation;
import unnamed.TextUtil;
import unnamed.ThemeModes;

/** Shows the dialog of the turn on shortcut guides. */
public class TurnOnShortcutGuideDialogActivity extends AppCompatActivity {
  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/TurnOnShortcutGuideDialogActivity");

  private AlertDialog dialog;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The activity's own night mode is set from ThemeModes only when isModernPlatform returns
    // false.
    if (!PlatformChecks.isModernPlatform()) {
      getDelegate().setLocalNightMode(ThemeModes.getNightMode(this));
    }
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
    dialogBuilder.setTitle(getString(R.string.text_scribe_do_not_have_accessibility_permission_title));
    dialogBuilder.setMessage(
        TextUtil.getFormattedText(this, R.string.text_scribe_do_not_have_accessibility_permission_message));
    dialogBuilder.setNegativeButton(
        getString(android.R.string.cancel),
        (dialog, which) -> {
          closeWithoutAnimation();
        });
    dialogBuilder.setPositiveButton(
        getString(R.string.text_scribe_shortcut_on_lockscreen_ok_text),
        (dialog, which) -> {
          finishAndOpenSettings();
        });
    dialogBuilder.setOnCancelListener(new DialogListener(this));

    this.dialog = dialogBuilder.create();
    // Touching outside does not cancel the dialog, so it ends only through a button or a cancel
    // such as back.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  @Override
  protected void onDestroy() {
    // Dismissing before the activity is destroyed keeps its window from leaking.
    if (dialog != null) {
      dialog.dismiss();
    }
    super.onDestroy();
  }

  /** Closes activity without animations */
  public final void closeWithoutAnimation() {
    finish();
    // Passing zero for both animation resources turns off the exit transition for this finish.
    overridePendingTransition(0, 0);
  }

  /** Closes the activity without animation, then opens the shortcut settings. */
  public final void finishAndOpenSettings() {
    closeWithoutAnimation();
    // The activity is already finishing here but is still a valid Context for starting settings.
    ShortcutNavigation.openSettings(this);
  }
}
