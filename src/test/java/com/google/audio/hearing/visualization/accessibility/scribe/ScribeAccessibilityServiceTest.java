/*
 * Checks that connecting the accessibility service adds exactly one view to its window manager,
 * and that clicking that view starts MainActivity. A global setting is written before the service
 * is created, so it is already set during onServiceConnected. The main looper is then run two
 * seconds forward, so work posted during connection with delays up to two seconds runs before the
 * views are read.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ScribeAccessibilityServiceTest {

  @Test
  public void floatingButtonShownOnConnectOpensTranscribe() {
    Application app = RuntimeEnvironment.getApplication();
    Settings.Global.putInt(app.getContentResolver(), "scribe_force_show_floating_button", 1);
    ScribeAccessibilityService service =
        Robolectric.buildService(ScribeAccessibilityService.class).create().get();

    service.onServiceConnected();
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

    ShadowWindowManagerImpl windows =
        Shadow.extract(service.getSystemService(WindowManager.class));
    List<View> views = windows.getViews();
    assertEquals(1, views.size());
    views.get(0).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // getNextStartedActivity returns null when nothing was started, so a click that starts no
    // activity fails here with a NullPointerException rather than at the assertion.
    Intent started = Shadows.shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
  }
}
