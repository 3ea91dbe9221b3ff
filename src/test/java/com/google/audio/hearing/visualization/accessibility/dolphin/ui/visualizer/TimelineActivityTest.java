/*
 * Robolectric tests of TimelineActivity and its TimelineView. They cover centering on the time
 * passed as "sound_notification_triggered_time", keeping the live tick after a stop and restart,
 * and moving the center with the arrow buttons. They also cover naming the sound under the center
 * line and starting the settings, feedback and play-sound screens. Events are fed by setting the
 * view model's entries directly and the center is set by hand. Where the shown name matters, a
 * draw into an offscreen bitmap comes before the looper is idled.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinPlaySoundDialogActivity;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import unnamed.EventKind;
import unnamed.PathUtils;
import unnamed.TimelineEvent;

@RunWith(RobolectricTestRunner.class)
public class TimelineActivityTest {

  @Test
  public void centersTheTimelineOnTheNotifiedSound() {
    // Times are cut to whole seconds before use, and the assertions compare them for exact
    // equality.
    LocalDateTime soundTime = LocalDateTime.now().minusMinutes(5).withNano(0);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimelineActivity.class)
        .putExtra("sound_notification_triggered_time", soundTime);
    TimelineActivity activity = Robolectric.buildActivity(TimelineActivity.class, intent).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(soundTime, activity.timelineView.getCenterTime());
  }

  @Test
  public void theLiveTimelineKeepsRedrawingWhenTheScreenComesBack() {
    ActivityController<TimelineActivity> screen = Robolectric.buildActivity(TimelineActivity.class).setup();
    TimelineView timeline = screen.get().timelineView;
    // The view reference is taken before the full pause, stop, restart, start and resume cycle, so
    // the test checks that this same view is live again.
    screen.pause().stop().restart().start().resume();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(timeline.live);
    // A pending message with what 0 shows that the redraw tick is scheduled, not only that the
    // live flag is set.
    assertTrue(timeline.tickHandler.hasMessages(0));
  }

  @Test
  public void arrowsMoveToTheNearestSoundOnTheirSide() {
    LocalDateTime center = LocalDateTime.now().minusMinutes(5).withNano(0);
    TimelineActivity activity = Robolectric.buildActivity(TimelineActivity.class).setup().get();
    activity.viewModel.entries.setValue(
        List.of(sound(center.minusMinutes(2)), sound(center.minusMinutes(1)), sound(center.plusMinutes(1)), sound(center.plusMinutes(3))));

    activity.timelineView.setCenterTime(center);
    activity.leftArrowButton.performClick();
    // seekTarget is set at once on click, while the center reaches it only after the move runs
    // during five seconds of idle.
    assertEquals(center.minusMinutes(1), activity.timelineView.seekTarget);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    assertEquals(center.minusMinutes(1), activity.timelineView.getCenterTime());

    // The center is reset so the right arrow starts from the same point the left one did.
    activity.timelineView.setCenterTime(center);
    activity.rightArrowButton.performClick();
    assertEquals(center.plusMinutes(1), activity.timelineView.seekTarget);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    assertEquals(center.plusMinutes(1), activity.timelineView.getCenterTime());
  }

  @Test
  public void detailsNameTheSoundAtTheCenterLine() {
    LocalDateTime center = LocalDateTime.now().minusMinutes(5).withNano(0);
    TimelineActivity activity = Robolectric.buildActivity(TimelineActivity.class).setup().get();
    // The sound starts two seconds before the center and lasts five, so the center line falls
    // inside it.
    activity.viewModel.entries.setValue(List.of(sound(center.minusSeconds(2))));
    activity.timelineView.setCenterTime(center);
    activity.timelineView.draw(new Canvas(Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888)));
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Alarm", activity.soundNameText.getText().toString());
  }

  @Test
  public void settingsItemOpensTheSettingsScreen() {
    TimelineActivity activity = Robolectric.buildActivity(TimelineActivity.class).setup().get();
    // The shadow dispatches the click as a real menu selection would.
    Shadows.shadowOf(activity).clickMenuItem(R.id.action_settings);
    Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(
        com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings.DolphinSettingsPreferenceActivity.class.getName(),
        activity.getPackageManager().resolveActivity(started, 0).activityInfo.targetActivity);
  }

  @Test
  public void feedbackButtonOpensTheFeedbackDialog() {
    TimelineActivity activity = Robolectric.buildActivity(TimelineActivity.class).setup().get();
    activity.startFeedbackButton.performClick();
    Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // Here the started component is compared by class name directly, without resolving it.
    assertEquals(DolphinFeedbackDialogActivity.class.getName(), started.getComponent().getClassName());
  }

  @Test
  public void playButtonOpensThePlayDialogForTheSoundAtTheCenterLine() throws Exception {
    // A connected detection service, which says whether the sound can be saved.
    Application app = RuntimeEnvironment.getApplication();
    Intent bind = new Intent(app, DolphinForegroundService.class);
    // The service is created and its binder registered for that component, so the activity's bind
    // call connects to this instance.
    DolphinForegroundService service = Robolectric.buildService(DolphinForegroundService.class, bind).create().get();
    Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, DolphinForegroundService.class), service.onBind(bind));
    LocalDateTime center = LocalDateTime.now().minusMinutes(5).withNano(0);
    TimelineActivity activity = Robolectric.buildActivity(TimelineActivity.class).setup().get();
    // The event covers center minus 2 s to center plus 3 s, so the center line lies within it, and
    // it carries the id "event-7".
    Instant start = center.minusSeconds(2).atZone(ZoneId.systemDefault()).toInstant();
    activity.viewModel.entries.setValue(List.of(
        new TimelineEvent("Alarm", EventKind.SOUND, 0, start, start.plusSeconds(5), "event-7", "/m/07pp_mv")));
    activity.timelineView.setCenterTime(center);
    activity.timelineView.draw(new Canvas(Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888)));
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    // The file is created empty at the path PathUtils builds for the event id, after the draw and
    // before the play button is tapped.
    new java.io.File(PathUtils.buildPath(app, "event-7", "audio", ".wav")).createNewFile();
    activity.playSoundButton.performClick();
    Intent started = Shadows.shadowOf(app).getNextStartedActivity();
    assertEquals(DolphinPlaySoundDialogActivity.class.getName(), started.getComponent().getClassName());
    // The id given to the TimelineEvent is passed on as the recording id extra.
    assertEquals("event-7", started.getStringExtra("recording_sound_event_id"));
    // The detection's clip is stored, so the dialog offers to save it as a custom sound.
    assertTrue(started.getBooleanExtra("enable_save_sound", false));
  }

  /**
   * Builds a five-second "Alarm" sound starting at the given local time in the system zone, with
   * both trailing fields null.
   */
  private static TimelineEvent sound(LocalDateTime start) {
    Instant instant = start.atZone(ZoneId.systemDefault()).toInstant();
    return new TimelineEvent("Alarm", EventKind.SOUND, 0, instant, instant.plusSeconds(5), null, null);
  }
}
