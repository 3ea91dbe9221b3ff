/*
 * Opens the labeled custom sound activity without any intent extras and checks that its
 * LabeledCustomSoundFragment, found by tag, has created a view.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds;

import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.LabeledCustomSoundFragment;

@RunWith(RobolectricTestRunner.class)
public class LabeledCustomSoundActivityTest {

  @Test
  public void showsLabeledCustomSound() {
    LabeledCustomSoundActivity activity =
        Robolectric.buildActivity(LabeledCustomSoundActivity.class).setup().get();
    // Drains the main looper so the fragment transaction from setup is applied before the lookup.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    LabeledCustomSoundFragment fragment =
        (LabeledCustomSoundFragment)
            activity.getSupportFragmentManager().findFragmentByTag("LabeledCustomSoundFragment");
    assertNotNull(fragment.getView());
  }
}
