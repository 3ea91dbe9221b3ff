package com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DolphinFeedbackDialogActivityTest {

  @Test
  public void connectedServiceShowsTheFeedbackDialog() {
    Application app = RuntimeEnvironment.getApplication();
    Intent bind = new Intent(app, DolphinForegroundService.class);
    IBinder binder =
        Robolectric.buildService(DolphinForegroundService.class, bind).create().get().onBind(bind);
    Shadows.shadowOf(app)
        .setComponentNameAndServiceForBindService(
            new ComponentName(app, DolphinForegroundService.class), binder);

    DolphinFeedbackDialogActivity activity =
        Robolectric.buildActivity(DolphinFeedbackDialogActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertTrue(((AlertDialog) activity.feedbackDialog.get()).isShowing());
  }
}
