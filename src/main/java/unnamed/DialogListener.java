package unnamed;

import android.content.DialogInterface;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.TurnOnShortcutGuideDialogActivity;

/** Closes the shortcut guide when its dialog is cancelled, as its cancel button does. */
public final class DialogListener implements DialogInterface.OnCancelListener {
  private final TurnOnShortcutGuideDialogActivity activity;

  public DialogListener(TurnOnShortcutGuideDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.closeWithoutAnimation();
  }
}
