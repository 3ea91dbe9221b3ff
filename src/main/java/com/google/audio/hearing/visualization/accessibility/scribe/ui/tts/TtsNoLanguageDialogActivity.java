/*
 * Shows a dialog built from a layout each time the activity resumes, and dismisses it when the
 * activity pauses. Each resume therefore creates and shows a new dialog. Back finishes the
 * activity with no transition animation.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.tts;

import android.os.Bundle;
import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DialogClickHandler;
import unnamed.DialogDismissHandler;
import unnamed.ThemeUtils2;

/** Activity that displays a dialog notifying the user that they don't have a TTS language. */
public final class TtsNoLanguageDialogActivity extends AppCompatActivity {

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    finish();
    // Zero animations make the activity close without a transition.
    overridePendingTransition(0, 0);
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    ThemeUtils2.applyTheme(this);
    super.onCreate(savedInstanceState);
  }
  public AlertDialog dialog;

  @Override
  protected final void onPause() {
    super.onPause();
    // onResume always assigns the dialog before any later onPause, so it is set here.
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  @Override
  protected final void onResume() {
    super.onResume();

    View dialogContents = getLayoutInflater().inflate(R.layout.tts_no_language_dialog_contents,
        null);

    // Built fresh on every resume, replacing any earlier reference in the field.
    AlertDialog.Builder builder = AppUtils.createDialogBuilder(this);
    builder.setView(dialogContents);

    builder.setPositiveButton(2131953478,
        new DialogClickHandler(this, 12)
    );

    // The dismiss handler runs for a button press and for any other dismissal, including the one
    // in onPause.
    builder.setOnDismissListener(new DialogDismissHandler(this, 4));
    dialog = builder.create();
    dialog.show();
  }
}
