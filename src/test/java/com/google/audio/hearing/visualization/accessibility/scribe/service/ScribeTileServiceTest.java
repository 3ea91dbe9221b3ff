/*
 * Creates ScribeTileService, calls onTileAdded, and drains the main looper. It then checks that
 * the Quick Settings tile is labeled with the app name and starts inactive.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.service.quicksettings.Tile;
import com.google.audio.hearing.visualization.accessibility.scribe.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ScribeTileServiceTest {

  @Test
  public void addedTileShowsTheAppName() {
    Application app = RuntimeEnvironment.getApplication();
    ScribeTileService service = Robolectric.buildService(ScribeTileService.class).create().get();
    service.onTileAdded();
    // Work that onTileAdded posts to the main thread runs only once the looper is drained, so the
    // tile is read after this.
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Tile tile = service.getQsTile();
    assertEquals(app.getString(R.string.app_name), tile.getLabel().toString());
    // A newly added tile is expected to be inactive.
    assertEquals(Tile.STATE_INACTIVE, tile.getState());
  }
}
