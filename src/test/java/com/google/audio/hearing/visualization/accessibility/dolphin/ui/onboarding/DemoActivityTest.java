package com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.DemoFirstFragment;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

  @Test
  public void showsTheFirstDemoStep() {
    DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof DemoFirstFragment));
  }
}
