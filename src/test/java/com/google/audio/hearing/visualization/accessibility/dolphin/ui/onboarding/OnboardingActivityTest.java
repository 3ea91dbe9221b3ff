package com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.OnboardingSetupFragment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

  @Test
  public void showsTheSetupPageFirst() {
    OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.getSupportFragmentManager().findFragmentById(2131427862)
        instanceof OnboardingSetupFragment);
  }
}
