/*
 * Checks every BannerColorPreset constant: each of its four resource ids (background, text, icon,
 * accent) must name a color resource and resolve to a fully opaque colour.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerColorPresetTest {

  @Test
  public void presetIdsResolveToColoursInTheResourceTable() {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    for (BannerColorPreset preset : BannerColorPreset.values()) {
      for (int id : new int[] {preset.backgroundRes, preset.textRes, preset.iconRes, preset.accentRes}) {
        assertEquals("color", resources.getResourceTypeName(id));
        // An unsigned shift of the ARGB int by 24 leaves only the alpha byte; for example
        // 0xFF112233 >>> 24 is 255 (0xFF), which is opaque.
        assertEquals(0xFF, resources.getColor(id, null) >>> 24);
      }
    }
  }
}
