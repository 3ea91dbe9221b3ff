/*
 * Shows a non-cancelable dialog as soon as the activity is created. Its positive and negative
 * buttons are each handled by a SwitchingClickListener given this activity and a case number. The
 * built dialog is kept in a field so that onDestroy can dismiss it.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import android.os.Bundle;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.SwitchingClickListener;
import androidx.appcompat.app.AlertDialog;
import unnamed.DialogUtils;

/** Dialog asking the user whether to add the app icon. */
public class AddAppIconDialogActivity extends AppCompatActivity {
  private AlertDialog dialog;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AlertDialog.Builder dialogBuilder = DialogUtils.newDialogBuilder(this);
    dialogBuilder.setTitle(R.string.add_app_icon_title);
    dialogBuilder.setMessage(R.string.add_app_icon_text);
    // Back presses and outside taps cannot close the dialog, so one of the two buttons has to be
    // chosen.
    dialogBuilder.setCancelable(false);
    dialogBuilder.setPositiveButton(R.string.add_app_icon_do_it, new SwitchingClickListener(this, 13));
    dialogBuilder.setNegativeButton(R.string.add_app_icon_exit, new SwitchingClickListener(this, 14));
    dialog = dialogBuilder.create();
    dialog.show();
  }

  @Override
  protected void onDestroy() {
    // A dialog still showing would outlive the destroyed activity's window.
    if (dialog != null) {
      dialog.dismiss();
    }
    super.onDestroy();
  }
}
