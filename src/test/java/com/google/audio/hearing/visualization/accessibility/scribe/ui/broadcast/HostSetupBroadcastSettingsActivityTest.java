/*
 * Opens HostSetupBroadcastSettingsActivity and checks that the fragment tagged
 * "BroadcastSettingsFragment" was added and has created its view.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast;

import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.BroadcastSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class HostSetupBroadcastSettingsActivityTest {

  @Test
  public void showsBroadcastSettings() {
    HostSetupBroadcastSettingsActivity activity =
        Robolectric.buildActivity(HostSetupBroadcastSettingsActivity.class).setup().get();
    // Pending fragment transactions run when the looper is drained, so the fragment is looked up
    // after this.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    BroadcastSettingsFragment fragment =
        (BroadcastSettingsFragment)
            activity.getSupportFragmentManager().findFragmentByTag("BroadcastSettingsFragment");
    assertNotNull(fragment);
    // A non-null view shows that the fragment got past onCreateView, not merely that it was added.
    assertNotNull(fragment.getView());
  }
}
