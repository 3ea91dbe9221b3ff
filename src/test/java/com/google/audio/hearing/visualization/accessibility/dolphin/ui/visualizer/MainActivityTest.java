/*
 * Robolectric tests of the visualizer MainActivity, driven through its dismiss button. One checks
 * that the controller registers a click listener on that button. Another checks that a tap raises
 * a notification only once 4250 ms of looper time have passed. A third checks that, with all three
 * global animation scales at zero, a second tap after the first run alerts again.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void buildsTheVisualizerOverItsContainer() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    // The container is found by a raw numeric id, and the button is searched inside it so that the
    // listener checked belongs to that container.
    ViewGroup container = activity.findViewById(2131427639);
    // The visualizer controller takes over the container's dismiss button.
    assertTrue(container.findViewById(R.id.visualizer_button_dismiss).hasOnClickListeners());
  }

  @Test
  public void aRunShownWithoutAnimationEndsSoTheVisualizerRunsAgain() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    for (String scale :
        new String[] {
          Settings.Global.WINDOW_ANIMATION_SCALE,
          Settings.Global.TRANSITION_ANIMATION_SCALE,
          Settings.Global.ANIMATOR_DURATION_SCALE
        }) {
      // With every animation scale at zero, the run must still come to an end without a played
      // animation.
      Settings.Global.putFloat(activity.getContentResolver(), scale, 0f);
    }
    NotificationManager notifications = activity.getSystemService(NotificationManager.class);
    View button = activity.findViewById(R.id.visualizer_button_dismiss);
    button.performClick();
    // 4250 ms is the delay after which the animated test sees an alert, so the first run is over
    // before its notification is cancelled.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(4250, MILLISECONDS);
    // Cancelling removes the first run's notification, so the final check can only pass on one
    // raised by the second tap.
    notifications.cancelAll();

    button.performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // The second run alerts again.
    assertFalse(Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
  }

  @Test
  public void anAnimatedRunAlertsOnceItsIconHasPlayedFor4250Ms() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    NotificationManager notifications = activity.getSystemService(NotificationManager.class);
    activity.findViewById(R.id.visualizer_button_dismiss).performClick();
    // After 4000 ms nothing is posted yet; the next 250 ms crosses the point where the alert
    // appears.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(4000, MILLISECONDS);
    assertTrue(Shadows.shadowOf(notifications).getAllNotifications().isEmpty());

    Shadows.shadowOf(Looper.getMainLooper()).idleFor(250, MILLISECONDS);
    assertFalse(Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
  }
}
