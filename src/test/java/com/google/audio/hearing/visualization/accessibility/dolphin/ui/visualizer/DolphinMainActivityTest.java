package com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.MainContextFragment;

@RunWith(RobolectricTestRunner.class)
public class DolphinMainActivityTest {

  @Test
  public void showsTheListOfDetectedSounds() {
    DolphinMainActivity activity = Robolectric.buildActivity(DolphinMainActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertSame(activity.visualizerFragment, activity.getCurrentFragment());
    MainContextFragment fragment = (MainContextFragment) activity.getCurrentFragment();
    assertTrue(fragment.detectedSoundList.isAttachedToWindow());
  }

  @Test
  public void theDetectionSwitchNamesItsStateWhenTapped() {
    DolphinMainActivity activity = Robolectric.buildActivity(DolphinMainActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    MainContextFragment fragment = (MainContextFragment) activity.getCurrentFragment();

    // Without the microphone permission the tapped switch turns back off, and says so.
    fragment.soundSwitch.performClick();
    assertEquals(activity.getString(unnamed.R.string.switch_text_off), fragment.soundSwitch.getText().toString());
  }
}
