/*
 * Starts the quick settings tile service and tells it the tile is listening. The test then checks
 * the tile's label and state, and that the locale-change receiver component is enabled.
 * onStartListening is called by hand because the service is only created, never bound by a status
 * bar.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.service.quicksettings.Tile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DolphinTileServiceTest {

  @Test
  public void listeningTileShowsTheAppAndTheLocaleReceiverIsEnabled() {
    Application app = RuntimeEnvironment.getApplication();
    DolphinTileService service = Robolectric.buildService(DolphinTileService.class).create().get();
    service.onStartListening();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Tile tile = service.getQsTile();
    // The label is compared with a string resource looked up by its numeric id.
    assertEquals(app.getString(2131952099), tile.getLabel().toString());
    assertEquals(Tile.STATE_INACTIVE, tile.getState());
    // The stored setting must be ENABLED itself, not DEFAULT, which the package manager reports
    // for a component whose state was never set.
    assertEquals(
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        app.getPackageManager()
            .getComponentEnabledSetting(new ComponentName(app, DolphinTileServiceReceiver.class)));
  }
}
