package com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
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

  @Test
  public void theDemoCardRaisesAnAlarmNotification() {
    DolphinMainActivity activity = Robolectric.buildActivity(DolphinMainActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    View start = activity.findViewById(2131427569);
    start.performClick();
    assertEquals(View.GONE, start.getVisibility());
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    assertTrue(Shadows.shadowOf(manager).getAllNotifications().stream()
        .anyMatch(n -> "Alarm".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE, ""))));
  }
}
