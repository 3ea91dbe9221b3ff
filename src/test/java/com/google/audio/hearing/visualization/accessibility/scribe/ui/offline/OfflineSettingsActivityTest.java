package com.google.audio.hearing.visualization.accessibility.scribe.ui.offline;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class OfflineSettingsActivityTest {

  @Test
  public void showsTheOfflineSettings() {
    OfflineSettingsActivity activity =
        Robolectric.buildActivity(OfflineSettingsActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
    assertTrue(fragment instanceof SettingsFragment);
    assertTrue(fragment.isResumed());
  }
}
