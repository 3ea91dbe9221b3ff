/*
 * Verifies that a locale-change broadcast makes the tile receiver ask for the app's quick settings
 * tile to refresh. A StatusBarManager shadow is installed for this class through @Config. It
 * records each component passed to requestTileServiceListeningState in a static list. The test
 * clears that list, calls the receiver directly, and compares the list with the tile service's
 * component.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DolphinTileServiceReceiverTest.RecordingStatusBarManager.class)
public class DolphinTileServiceReceiverTest {

  /** Records the tiles whose listening state is requested (TileService.requestListeningState). */
  @Implements(StatusBarManager.class)
  public static class RecordingStatusBarManager {
    /**
     * Static because Robolectric creates the shadow instances itself. The test reaches the list
     * through the class, and it outlives each test, so it must be cleared first.
     */
    static final List<ComponentName> requested = new ArrayList<>();

    @Implementation
    protected void requestTileServiceListeningState(ComponentName component) {
      // Only records the component; no request is made.
      requested.add(component);
    }
  }

  @Test
  public void localeChangeAsksTheTileToRefresh() {
    Application app = RuntimeEnvironment.getApplication();
    // Removes entries left by an earlier test in the same process.
    RecordingStatusBarManager.requested.clear();

    new DolphinTileServiceReceiver().onReceive(app, new Intent(Intent.ACTION_LOCALE_CHANGED));
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // Exactly one request, for DolphinTileService, is expected; a second request or another
    // component fails the list equality.
    assertEquals(
        List.of(new ComponentName(app, DolphinTileService.class)),
        RecordingStatusBarManager.requested);
  }
}
