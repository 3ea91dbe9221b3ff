package com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import unnamed.CustomSoundHelpFragment;

@RunWith(RobolectricTestRunner.class)
public class CustomSoundRecordingActivityTest {

  @Test
  public void connectedServiceOpensTheHelpScreenOfANewRecording() {
    Application app = RuntimeEnvironment.getApplication();
    Intent bind = new Intent(app, DolphinForegroundService.class);
    IBinder binder =
        Robolectric.buildService(DolphinForegroundService.class, bind).create().get().onBind(bind);
    Shadows.shadowOf(app)
        .setComponentNameAndServiceForBindService(
            new ComponentName(app, DolphinForegroundService.class), binder);

    CustomSoundRecordingActivity activity =
        Robolectric.buildActivity(CustomSoundRecordingActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertTrue(
        activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
            instanceof CustomSoundHelpFragment);
  }
}
