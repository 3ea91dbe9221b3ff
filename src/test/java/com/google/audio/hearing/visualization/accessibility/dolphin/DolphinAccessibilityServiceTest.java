/*
 * Checks that a connected accessibility service binds the foreground detection service and keeps
 * the binder it gets. A real foreground service's binder is registered with the application
 * shadow, and the test asserts that the very same object ends up in serviceController.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin;

import static org.junit.Assert.assertSame;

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
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class DolphinAccessibilityServiceTest {

  @Test
  public void connectingBindsTheForegroundService() {
    Application app = RuntimeEnvironment.getApplication();
    ServiceController<DolphinForegroundService> foreground =
        Robolectric.buildService(DolphinForegroundService.class).create();
    IBinder binder =
        foreground.get().onBind(new Intent(app, DolphinForegroundService.class));
    // Registered before onServiceConnected, so the bind it triggers resolves to this binder.
    Shadows.shadowOf(app)
        .setComponentNameAndServiceForBindService(
            new ComponentName(app, DolphinForegroundService.class), binder);

    DolphinAccessibilityService service =
        Robolectric.buildService(DolphinAccessibilityService.class).create().get();
    service.onServiceConnected();
    // Drains the main looper so a connection callback posted there runs before the assertion.
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertSame(binder, service.serviceController);
  }
}
