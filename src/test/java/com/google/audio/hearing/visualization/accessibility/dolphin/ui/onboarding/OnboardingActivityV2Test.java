package com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import com.google.android.setupdesign.GlifLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityV2Test {

  @Test
  public void showsTheWelcomeStep() {
    OnboardingActivityV2 activity = Robolectric.buildActivity(OnboardingActivityV2.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    OnboardingFragment page =
        (OnboardingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    assertEquals("DemoWelcomeFragment", page.getClassName());
    GlifLayout layout = activity.findViewById(R.id.view_7f0b0138);
    assertEquals(activity.getText(2131951922).toString(), layout.getHeaderTextView().getText().toString());
  }
}
