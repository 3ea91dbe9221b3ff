package com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import java.time.LocalDateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TimelineActivityTest {

  @Test
  public void centersTheTimelineOnTheNotifiedSound() {
    LocalDateTime soundTime = LocalDateTime.now().minusMinutes(5).withNano(0);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimelineActivity.class)
        .putExtra("sound_notification_triggered_time", soundTime);
    TimelineActivity activity = Robolectric.buildActivity(TimelineActivity.class, intent).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(soundTime, activity.timelineView.getCenterTime());
  }
}
