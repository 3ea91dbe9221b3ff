package com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.google.android.setupdesign.GlifLayout;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;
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
    assertEquals("DemoWelcomeFragment", currentPage(activity));
    GlifLayout layout = activity.findViewById(R.id.view_7f0b0138);
    assertEquals(activity.getText(2131951922).toString(), layout.getHeaderTextView().getText().toString());
  }

  @Test
  public void nextMovesOnAStepAndSkipJumpsToTheLast() {
    OnboardingActivityV2 activity = Robolectric.buildActivity(OnboardingActivityV2.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    click(activity, activity.getString(2131951917));
    assertEquals("DemoDetectSoundsFragment", currentPage(activity));

    click(activity, activity.getString(2131951915));
    assertEquals("DemoOptimalPlacementFragment", currentPage(activity));
  }

  @Test
  public void theCustomSoundsStepOffersNoPlayToggleWithoutARecording() {
    OnboardingActivityV2 activity = Robolectric.buildActivity(OnboardingActivityV2.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    click(activity, activity.getString(2131951917));
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    click(activity, activity.getString(2131951912));
    assertEquals("DemoCustomSoundsFragment", currentPage(activity));

    assertNull(findShownToggle(activity.getWindow().getDecorView()));
  }

  private static AudioToggleButton findShownToggle(View view) {
    if (view instanceof AudioToggleButton && view.isShown()) {
      return (AudioToggleButton) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        AudioToggleButton found = findShownToggle(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static String currentPage(OnboardingActivityV2 activity) {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    return ((OnboardingFragment)
        activity.getSupportFragmentManager().findFragmentById(R.id.main_container)).getClassName();
  }

  private static void click(OnboardingActivityV2 activity, String text) {
    findButton(activity.getWindow().getDecorView(), text).performClick();
  }

  private static Button findButton(View view, String text) {
    if (view instanceof Button && view.isShown() && text.contentEquals(((Button) view).getText())) {
      return (Button) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        Button found = findButton(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
