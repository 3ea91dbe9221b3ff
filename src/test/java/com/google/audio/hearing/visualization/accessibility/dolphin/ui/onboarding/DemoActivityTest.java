/*
 * Checks the demo activity's first two steps: it opens on DemoFirstFragment, and pressing the
 * start button vibrates for introDuration and then, once stepDuration passes on the main looper,
 * sets currentStep to 1 and shows DemoSecondFragment. The start button is found by its label
 * through a depth-first walk of the window's views.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.DemoFirstFragment;
import unnamed.DemoSecondFragment;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

  @Test
  public void showsTheFirstDemoStep() {
    DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof DemoFirstFragment));
  }

  @Test
  public void startVibratesAsAnAlertThenShowsTheDetectedStep() {
    DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    findButton(activity.getWindow().getDecorView(), activity.getString(R.string.onboarding_demo_start))
        .performClick();
    Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    assertTrue(Shadows.shadowOf(vibrator).isVibrating());
    // The vibrator shadow records the length of the last vibration, which must equal introDuration
    // in milliseconds.
    assertEquals(DemoActivity.introDuration.toMillis(), Shadows.shadowOf(vibrator).getMilliseconds());

    // idleFor moves the looper clock ahead by stepDuration and runs the tasks due by then, so the
    // delayed step change runs without real waiting.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(DemoActivity.stepDuration);
    assertEquals(1, activity.currentStep);
    assertTrue(activity.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof DemoSecondFragment));
  }

  /**
   * Searches depth-first from view for the first Button whose label equals text, and returns null
   * when none matches, so a caller's performClick would throw.
   */
  private static Button findButton(View view, String text) {
    // contentEquals compares with the label as a CharSequence, which need not be a String.
    if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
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
