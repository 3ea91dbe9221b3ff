package com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer;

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
}
