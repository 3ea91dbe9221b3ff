/*
 * Opens the do-not-disturb dialog activity, checks that the shown dialog contains the
 * dnd_dialog_message text, then sends the close action as a broadcast to the app's own package and
 * checks that the dialog is dismissed and the activity is finishing.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DndEnabledDialogActivityTest {

  @Test
  public void closeBroadcastDismissesTheDialog() {
    DndEnabledDialogActivity activity =
        Robolectric.buildActivity(DndEnabledDialogActivity.class).setup().get();
    // getLatestDialog returns the last dialog shown, which is the one the activity opened during
    // setup.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // It says what it asks.
    assertTrue(
        Shadows.shadowOf(dialog.getWindow().getDecorView().getRootView()).innerText()
            .contains(activity.getString(com.google.audio.hearing.visualization.accessibility.dolphin.R.string.dnd_dialog_message)));

    activity.sendBroadcast(
        new Intent(
                "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_close_dnd_dialog")
            .setPackage(activity.getPackageName()));
    // The broadcast is delivered through the main looper, so it must be idled before the dialog's
    // state changes.
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertFalse(dialog.isShowing());
    assertTrue(activity.isFinishing());
  }
}
