/*
 * Opens TurnOnShortcutGuideDialogActivity and presses one of its dialog's buttons. The positive
 * button must finish the activity and start the accessibility settings screen. The negative button
 * must finish it and start nothing. Both tests run under a plain Application instead of the
 * manifest's application class.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A plain Application keeps the manifest's application class and its startup work out of these
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TurnOnShortcutGuideDialogActivityTest {

  @Test
  public void okClosesTheGuideAndOpensAccessibilitySettings() {
    ActivityController<TurnOnShortcutGuideDialogActivity> controller =
        Robolectric.buildActivity(TurnOnShortcutGuideDialogActivity.class).setup();
    TurnOnShortcutGuideDialogActivity activity = controller.get();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());

    // The positive button stands for OK in these tests.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertTrue(activity.isFinishing());
    // getNextStartedActivity removes and returns the first intent this activity started, so only
    // that intent is checked here.
    Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
    // The settings screen is identified by action alone; no component is checked.
    assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next.getAction());
  }

  @Test
  public void cancelClosesTheGuideAndOpensNothing() {
    TurnOnShortcutGuideDialogActivity activity =
        Robolectric.buildActivity(TurnOnShortcutGuideDialogActivity.class).setup().get();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

    // The negative button stands for cancel in these tests.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertTrue(activity.isFinishing());
    // A null result means no activity was started at all, not just none with the settings action.
    assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
  }
}
