/*
 * Checks that a ScaleConfig's scale list runs evenly from its minimum to its maximum and contains
 * its default. It also checks how getCurrentScale reads the stored preference: nothing stored
 * gives the default, and a stored string snaps to the nearest listed scale.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.preference.PreferenceManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The text size scales the settings step through and the stored choice they snap to. */
@RunWith(RobolectricTestRunner.class)
public class ScaleConfigTest {

  @Test
  public void scalesRunFromMinToMaxInEqualStepsAndIncludeTheDefault() {
    ScaleConfig config = ScaleConfig.NORMAL;
    List<Float> scales = config.getScales();
    assertEquals(config.getMinScale(), scales.get(0), 0.001f);
    assertEquals(config.getMaxScale(), scales.get(scales.size() - 1), 0.001f);
    // More than two entries are needed so the step taken from the first pair can be checked
    // against the later pairs.
    assertTrue(scales.size() > 2);
    float step = scales.get(1) - scales.get(0);
    for (int i = 1; i < scales.size(); i++) {
      assertEquals(step, scales.get(i) - scales.get(i - 1), 0.001f);
    }
    // A delta of 0 demands exact equality, so the default must be one of the listed scales, not
    // merely close to one.
    assertEquals(config.getDefaultScale(), config.nearestScale(config.getDefaultScale()), 0f);
  }

  @Test
  public void currentScaleIsTheDefaultUntilSetAndSnapsAStoredValueToTheNearestScale() {
    Context context = RuntimeEnvironment.getApplication();
    ScaleConfig config = ScaleConfig.LARGE;
    List<Float> scales = config.getScales();
    float step = scales.get(1) - scales.get(0);
    // Nothing is stored under LARGE's key in the fresh test application, so the default comes
    // back.
    assertEquals(config.getDefaultScale(), config.getCurrentScale(context), 0f);

    // The value is stored as a string, 20% of a step above the second scale. For example, with
    // scales 0.75 and 1.0, the step is 0.25 and the stored value is 1.05. That is nearer 1.0 than
    // 1.25, so it snaps back to scales[1].
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString(config.getPrefKey(context), String.valueOf(scales.get(1) + step * 0.2f)).commit();
    // "9" below lies far above every listed scale, so the nearest one is the maximum.
    assertEquals(scales.get(1), config.getCurrentScale(context), 0f);
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString(config.getPrefKey(context), "9").commit();
    assertEquals(config.getMaxScale(), config.getCurrentScale(context), 0f);
  }
}
