package com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DolphinPlaySoundDialogActivityTest {

  @Test
  public void showsTheSoundDialogAndCancelCloses() {
    DolphinPlaySoundDialogActivity activity =
        Robolectric.buildActivity(DolphinPlaySoundDialogActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.dialog.isShowing());

    activity.dialog.findViewById(R.id.dolphin_feedback_cancel).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }
}
