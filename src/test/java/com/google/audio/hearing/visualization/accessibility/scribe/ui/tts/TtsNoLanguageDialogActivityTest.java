/*
 * Robolectric test of an activity that shows only a notice: setup shows an AlertDialog, found as
 * the latest dialog, and pressing its positive button makes the activity finish.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.tts;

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
public class TtsNoLanguageDialogActivityTest {

  @Test
  public void showsTheNoticeAndClosesOnOk() {
    TtsNoLanguageDialogActivity activity =
        Robolectric.buildActivity(TtsNoLanguageDialogActivity.class).setup().get();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());

    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The main looper is idled before isFinishing is read, so any work the button click posted has
    // already run.
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertTrue(activity.isFinishing());
  }
}
