/*
 * Opens AddAppIconDialogActivity, finds the alert dialog it shows during setup, presses the
 * negative button, and checks that the activity is finishing.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddAppIconDialogActivityTest {

  @Test
  public void exitButtonClosesTheDialogActivity() {
    AddAppIconDialogActivity activity =
        Robolectric.buildActivity(AddAppIconDialogActivity.class).setup().get();
    // getLatestDialog returns the last dialog shown, which here is the one opened during setup.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());

    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // The click's effects are posted, so the looper is drained before the activity's state is
    // read.
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertTrue(activity.isFinishing());
  }
}
