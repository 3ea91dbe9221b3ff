/*
 * Robolectric tests of the Dolphin main activity and its visualizer fragment, each building the
 * activity and idling the main looper first. The current fragment must be the visualizer, with its
 * detected-sound list on screen. Tapping the detection switch without permission leaves it
 * labelled off. The demo card's start view hides itself and, within five seconds, a notification
 * titled "Alarm" is posted. A sound dated a year back is grouped under a header instead of with
 * today's.
 */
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
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.MainContextFragment;
import unnamed.RecordingData;
import unnamed.SoundCategory;
import unnamed.SoundEventItem;

@RunWith(RobolectricTestRunner.class)
public class DolphinMainActivityTest {

  @Test
  public void showsTheListOfDetectedSounds() {
    DolphinMainActivity activity = Robolectric.buildActivity(DolphinMainActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    // assertSame checks identity: the fragment the activity reports must be its own
    // visualizerFragment field, not merely one of the same class.
    assertSame(activity.visualizerFragment, activity.getCurrentFragment());
    MainContextFragment fragment = (MainContextFragment) activity.getCurrentFragment();
    // Being attached to the window means the list is part of the shown hierarchy, not only
    // inflated.
    assertTrue(fragment.detectedSoundList.isAttachedToWindow());
  }

  @Test
  public void theDetectionSwitchNamesItsStateWhenTapped() {
    DolphinMainActivity activity = Robolectric.buildActivity(DolphinMainActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    MainContextFragment fragment = (MainContextFragment) activity.getCurrentFragment();

    // Without the microphone permission the tapped switch turns back off, and says so.
    fragment.soundSwitch.performClick();
    // The text is read right after the click with no idle, so the label must change within the
    // click handling itself.
    assertEquals(activity.getString(unnamed.R.string.switch_text_off), fragment.soundSwitch.getText().toString());
  }

  @Test
  public void theDemoCardRaisesAnAlarmNotification() {
    DolphinMainActivity activity = Robolectric.buildActivity(DolphinMainActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // The start view is found by a raw numeric resource id, which has to match the generated id of
    // the build under test.
    View start = activity.findViewById(2131427569);
    start.performClick();
    assertEquals(View.GONE, start.getVisibility());
    // Five seconds of looper time let the delayed demo work run; the check passes if any posted
    // notification carries that title.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    assertTrue(Shadows.shadowOf(manager).getAllNotifications().stream()
        .anyMatch(n -> "Alarm".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE, ""))));
  }

  @Test
  public void aSoundFromAYearAgoIsNotListedAmongTodaysSounds() {
    DolphinMainActivity activity = Robolectric.buildActivity(DolphinMainActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    MainContextFragment fragment = (MainContextFragment) activity.getCurrentFragment();

    // A doorbell heard on this day of the month, a year ago.
    Instant heard = ZonedDateTime.now().minusYears(1).toInstant();
    List<SoundEventItem> sounds = new ArrayList<>();
    // The one recording runs from the heard instant to two seconds later, and the list is handed
    // straight to refreshDetectedSounds.
    sounds.add(new SoundEventItem(activity, new RecordingData(
        "Doorbell", SoundCategory.PRIORITY, heard, heard.plusSeconds(2), "Doorbell", "doorbell")));
    fragment.refreshDetectedSounds(sounds);

    // It stands under the header of earlier sounds (row type 1, then its own row), not with today's.
    assertEquals(2, fragment.detectedSoundList.getAdapter().getItemCount());
    assertEquals(1, fragment.detectedSoundList.getAdapter().getItemViewType(0));
  }
}
