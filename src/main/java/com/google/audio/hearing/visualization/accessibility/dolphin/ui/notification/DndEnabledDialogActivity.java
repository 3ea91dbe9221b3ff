/*
 * Shows a dialog built from an inflated layout with positive and negative buttons and a dismiss
 * handler, and keeps it open until the user acts, presses back, or a broadcast with the
 * close-dialog action arrives. The close receiver is registered at the end of onCreate and
 * unregistered in onDestroy, so it is active only while the activity exists. closeDialog dismisses
 * the dialog and finishes the activity.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ContextHelper;
import unnamed.DialogClickHandler;
import unnamed.DialogDismissHandler;
import unnamed.DndDismissReceiver;

/** Dialog to show when Do Not Disturb status prevents notifications. */
public class DndEnabledDialogActivity extends AppCompatActivity {

  /**
   * Built with this activity so the close broadcast can reach it; it is the same instance that is
   * registered and later unregistered.
   */
  private final BroadcastReceiver closeReceiver = new DndDismissReceiver(this);

  private AlertDialog dialog;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view =
        getSystemService(LayoutInflater.class)
            .inflate(2131623995, null);

    AlertDialog.Builder builder = AppUtils.createDialogBuilder(this);

    builder.setView(view);
    builder.setPositiveButton(getString(2131951984),
        new DialogClickHandler(this, 6));
    builder.setNegativeButton(getString(2131951733),
        new DialogClickHandler(this, 7));
    builder.setOnDismissListener(new DialogDismissHandler(this, 2));

    dialog = builder.create();
    dialog.show();

    // Not exported, so only broadcasts from this app's own process can trigger the close.
    IntentFilter closeFilter = new IntentFilter();
    closeFilter.addAction(
        "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_close_dnd_dialog");
    ContextHelper.registerReceiver(
        this,
        closeReceiver,
        closeFilter,
        RECEIVER_NOT_EXPORTED);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    unregisterReceiver(closeReceiver);
  }

  @Override
  public final void onBackPressed() {
    closeDialog();
  }

  /**
   * The null check covers a call made before onCreate has assigned the dialog.
   */
  public final void closeDialog() {
    if (dialog != null) {
      dialog.dismiss();
    }

    finish();
    // Zero for both animations makes the activity close without a transition.
    overridePendingTransition(0, 0);
  }
}
