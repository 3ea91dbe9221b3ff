/*
 * Checks one tile-preferences request: its intent names the DolphinTileService component. The
 * dispatch activity must finish itself and start the Dolphin settings activity.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.quicksettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class QuickSettingsTileDispatchActivityTest {

  @Test
  public void dolphinTileOpensDolphinSettings() {
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    // The action is the platform's quick-settings tile preferences action. EXTRA_COMPONENT_NAME
    // tells the dispatcher which tile the request is for.
    Intent intent = new Intent("android.service.quicksettings.action.QS_TILE_PREFERENCES");
    intent.putExtra(
        Intent.EXTRA_COMPONENT_NAME,
        new ComponentName(
            pkg, "com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinTileService"));
    QuickSettingsTileDispatchActivity activity =
        Robolectric.buildActivity(QuickSettingsTileDispatchActivity.class, intent).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertTrue(activity.isFinishing());
    // The started intent was recorded by the shadow, so its component's class name can be checked
    // directly.
    Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(
        "com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings.DolphinSettingsPreferenceActivity",
        next.getComponent().getClassName());
  }
}
